/*
 * Comment on a whole commit rather than on a file; it adds nothing to BitbucketComment.
 */
package norterex;

class BitbucketCommitComment extends BitbucketComment
{
	BitbucketCommitComment(HostingClient client, CommitId commitId, BitbucketComment parent, long created, String text, CommentLocation location) {
		super(client, commitId, parent, created, text, location);
	}
}
