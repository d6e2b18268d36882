/*
 * Record wrapping one thread together with the load mode it was wrapped for.
 */
package norterex;

record BitbucketThreadItem(BitbucketThread thread, LoadMode loadMode)
{
}
