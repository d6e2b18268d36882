/*
 * Tree node around one comment; its string form is the comment text, so lists of nodes print as
 * their texts.
 */
package norterex;

class CommentNode implements CommentTreeNode
{
	final BitbucketComment comment;

	CommentNode(BitbucketComment comment, String commit, LoadMode loadMode) {
		this.comment = comment;
	}

	HostingClient getClient() {
		return comment.client;
	}

	BitbucketComment getComment() {
		return comment;
	}

	@Override
	public String toString() {
		return comment.text;
	}
}
