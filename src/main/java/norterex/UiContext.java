/*
 * Shows a comment dialog and returns the entered text; lambdas implement it.
 */
package norterex;

interface UiContext
{
	String showCommentDialog(String title, CommentEditor editor);
}
