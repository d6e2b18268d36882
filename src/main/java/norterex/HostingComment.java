/*
 * Comment exposing its web location; having one method, it can be a lambda.
 */
package norterex;

interface HostingComment
{
	CommentLocation getLocation();
}
