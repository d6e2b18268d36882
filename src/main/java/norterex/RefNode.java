/*
 * Marker interface for ref entries; ProviderRef implements it.
 */
package norterex;

interface RefNode
{
}
