/*
 * Matches a path against a glob in the default file system's syntax, where ** crosses directory
 * boundaries.
 */
package norterex;

import java.nio.file.FileSystems;
import java.nio.file.Path;

record PathSpec(String glob)
{
	boolean matches(String path) {
		return FileSystems.getDefault().getPathMatcher("glob:" + glob).matches(Path.of(path));
	}
}
