// Stand-in for the Bitbucket server: comments and pull requests per key, in memory.
package norterex;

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
		add(key, commitId, parent, System.currentTimeMillis(), text, null);
	}

	BitbucketComment add(HostingKey key, CommitId commitId, BitbucketComment parent, long created, String text, String filePath) {
		List list = comments.computeIfAbsent(key, k -> new ArrayList<>());
		CommentLocation location = new CommentLocation(client.getRepositoryUrl().uri().resolve("commits/" + commitId.getHash()), "comment-" + list.size());
		BitbucketComment comment = filePath == null
			? new BitbucketCommitComment(client, commitId, parent, created, text, location)
			: new BitbucketInlineComment(client, commitId, parent, created, text, location, new CommentPosition(filePath));
		list.add(comment);
		return comment;
	}
}
