/*
 * Drops refs/ and any heads/, tags/ or remotes/ after it: refs/pulls/1 gives pulls/1.
 */
package norterex;

class RefNames
{
	static String shorten(RefName name) {
		return name.getFullName().replaceFirst("^refs/((heads|tags|remotes)/)?", "");
	}
}
