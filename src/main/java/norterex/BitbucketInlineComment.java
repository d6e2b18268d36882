/*
 * Comment tied to a file of a commit; besides the base fields it keeps a position that holds the
 * file path.
 */
package norterex;

class BitbucketInlineComment extends BitbucketComment
{
	final CommentPosition position;

	BitbucketInlineComment(HostingClient client, CommitId commitId, BitbucketComment parent, long created, String text, CommentLocation location, CommentPosition position) {
		super(client, commitId, parent, created, text, location);
		this.position = position;
	}

	CommentPosition getPosition() {
		return position;
	}
}
