/*
 * Record for one new comment; run posts the text through the index's session and key.
 */
package norterex;

record AddCommentAction(CommitId commitId, BitbucketComment parent, String text, AbstractCommentProvider provider, CommentIndex index)
{
	void run() {
		index.getSession().addComment(index.getKey(), commitId, parent, text);
	}
}
