/*
 * Marker interface for keys that identify a repository on a hosting site.
 */
package norterex;

interface HostingKey
{
}
