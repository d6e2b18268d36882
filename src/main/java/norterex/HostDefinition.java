/*
 * Record naming a hosting site; getName mirrors the record accessor.
 */
package norterex;

record HostDefinition(String name)
{
	String getName() {
		return name;
	}
}
