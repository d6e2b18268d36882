/*
 * Record holding a user's display name.
 */
package norterex;

record Identity(String name)
{
	String getName() {
		return name;
	}
}
