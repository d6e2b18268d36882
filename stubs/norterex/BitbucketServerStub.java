// Stand-in for the Bitbucket server, which cannot be had here: keeps comments and pull requests
// per key in memory; a posted comment is kept and returned by the next read. No HTTP.
package norterex;

import java.net.URI;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class BitbucketServerStub implements HostingSession
{
	final BitbucketClient client;
	final Map<HostingKey, List> comments = new HashMap<>();
	final Map<HostingKey, Map> pullRequests = new HashMap<>();

	BitbucketServerStub(BitbucketClient client) {
		this.client = client;
	}

	public Collection getComments(HostingKey key) {
		return comments.getOrDefault(key, List.of());
	}

	public Map getPullRequests(HostingKey key) {
		return pullRequests.getOrDefault(key, Map.of());
	}

	public void addComment(HostingKey key, CommitId commitId, BitbucketComment parent, String text) {
		List list = comments.computeIfAbsent(key, k -> new ArrayList<>());
		URI target = client.getRepositoryUrl().uri().resolve("commits/" + commitId.getHash());
		list.add(new BitbucketCommitComment(client, commitId, parent, System.currentTimeMillis(), text, new CommentLocation(target, "comment-" + list.size())));
	}
}
