/*
 * Marker interface with no methods for what createFactory returns.
 */
package norterex;

interface ActionFactory
{
}
