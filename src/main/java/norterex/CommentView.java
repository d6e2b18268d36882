/*
 * Class with no members, passed along when a comment panel is created.
 */
package norterex;

class CommentView
{
}
