/*
 * Marker interface for repositories a provider creates; it declares no methods.
 */
package norterex;

interface HostedRepository
{
}
