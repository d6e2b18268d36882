/*
 * Source of comments and pull requests for each key, and the place where new comments are posted.
 */
package norterex;

import java.util.Collection;
import java.util.Map;

interface HostingSession
{
	Collection getComments(HostingKey key);

	Map getPullRequests(HostingKey key);

	void addComment(HostingKey key, CommitId commitId, BitbucketComment parent, String text);
}
