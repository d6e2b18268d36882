/*
 * Marker interface for nodes of the comment tree; it declares no methods.
 */
package norterex;

interface CommentTreeNode
{
}
