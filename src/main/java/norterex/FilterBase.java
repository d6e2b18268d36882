/*
 * Filters a tree's path list by a repository-relative folder, a visibility glob and an optional
 * include folder, and passes the other arguments through into the result.
 */
package norterex;

import java.util.ArrayList;
import java.util.List;

class FilterBase
{
	final String repoRel;
	final PathSpec visible;

	FilterBase(String repoRel, PathSpec visible, FilterOption option) {
		this.repoRel = repoRel;
		this.visible = visible;
	}

	/**
	 * Example: repoRel app with glob **.java keeps app/src/A.java and app/test/C.java but drops
	 * B.txt and lib/D.java.
	 */
	protected FilterResult resolve(TreeNode previous, PathRef include, Scope scope, Mode mode, RefSpec range, FilterOption carry) {
		List entries = new ArrayList<>();
		for (String path : previous.entries()) {
			if (isUnder(path, repoRel) && visible.matches(path) && (include == null || isUnder(path, include.path()))) {
				entries.add(path);
			}
		}
		return new FilterResult(entries, scope, mode, range, carry);
	}

	/**
	 * The added slash keeps app from matching apps/x, and it also means an include such as
	 * app/src/ never matches.
	 */
	static boolean isUnder(String path, String directory) {
		return directory.isEmpty() || path.startsWith(directory + "/");
	}

	static PathRef normalize(PathRef include) {
		// Swaps backslashes for slashes and strips the outer slashes: \app\src\ becomes app/src.
		return include == null ? null : new PathRef(include.path().replace('\\', '/').replaceAll("^/+|/+$", ""));
	}
}
