package norterex;

class CommentNode implements CommentTreeNode
{
	final BitbucketComment comment;
	final String commit;

	CommentNode(BitbucketComment comment, String commit, LoadMode heavyweight) {
		this.comment = comment;
		this.commit = commit;
	}

	HostingClient getClient() {
		return comment.client;
	}

	BitbucketComment getComment() {
		return comment;
	}
}
