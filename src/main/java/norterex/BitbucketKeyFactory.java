package norterex;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

class BitbucketKeyFactory
{
	static BitbucketKey create(HostingSession session, RepositoryModel repository) {
		Matcher matcher = Pattern.compile("bitbucket\\.org[:/]([^/]+)/([^/]+?)(\\.git)?$").matcher(repository.remoteUrl());
		return matcher.find() ? new BitbucketKey(matcher.group(1), matcher.group(2)) : null;
	}
}
