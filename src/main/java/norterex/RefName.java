/*
 * Record wrapping a full ref name such as refs/heads/feature.
 */
package norterex;

record RefName(String fullName)
{
	String getFullName() {
		return fullName;
	}
}
