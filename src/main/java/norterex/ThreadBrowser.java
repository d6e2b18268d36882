/*
 * Marker interface for the thread browsers a provider creates.
 */
package norterex;

interface ThreadBrowser
{
}
