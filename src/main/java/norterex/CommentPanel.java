/*
 * Marker interface for panels returned by createStateView; it declares no methods.
 */
package norterex;

interface CommentPanel
{
}
