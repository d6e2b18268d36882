/*
 * Record holding feature names as varargs; per the test, the array may contain null.
 */
package norterex;

record ProviderCapabilities(String... features)
{
}
