/*
 * Single-method interface exposing the owning index, so a lambda can act as a thread.
 */
package norterex;

interface CommentThread
{
	CommentIndex index();
}
