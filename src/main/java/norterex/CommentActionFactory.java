/*
 * Makes an add-comment action from a parent, text, session and index.
 */
package norterex;

interface CommentActionFactory
{
	AddCommentAction create(BitbucketComment parent, String text, HostingSession session, CommentIndex index);
}
