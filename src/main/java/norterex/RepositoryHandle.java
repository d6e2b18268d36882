/*
 * Repository as a provider sees it: its hosting client and a map keyed by commit hash.
 */
package norterex;

import java.util.Map;

record RepositoryHandle(HostingClient hostingClient, Map commitBySha)
{
}
