/*
 * Record holding the user's identity, with a getter beside the accessor.
 */
package norterex;

record ApplicationSettings(Identity identity)
{
	Identity getIdentity() {
		return identity;
	}
}
