/*
 * Immutable data common to Bitbucket comments: client, commit, optional parent, creation time,
 * text and web location. Subclasses add either nothing or a file position.
 */
package norterex;

abstract class BitbucketComment implements HostingComment
{
	final HostingClient client;
	final CommitId commitId;
	/**
	 * Null for a top-level comment; a reply points at the comment it answers.
	 */
	final BitbucketComment parent;
	/**
	 * Creation time; NodeComparators orders comment nodes by this value.
	 */
	final long created;
	final String text;
	final CommentLocation location;

	BitbucketComment(HostingClient client, CommitId commitId, BitbucketComment parent, long created, String text, CommentLocation location) {
		this.client = client;
		this.commitId = commitId;
		this.parent = parent;
		this.created = created;
		this.text = text;
		this.location = location;
	}

	CommitId getCommitId() {
		return commitId;
	}

	String getCommitSha() {
		return commitId.getHash();
	}

	BitbucketComment getParent() {
		return parent;
	}

	long getCreated() {
		return created;
	}

	public CommentLocation getLocation() {
		return location;
	}
}
