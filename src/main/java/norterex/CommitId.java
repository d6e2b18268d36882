/*
 * Record wrapping a commit hash string; equality follows the hash.
 */
package norterex;

record CommitId(String hash)
{
	String getHash() {
		return hash;
	}
}
