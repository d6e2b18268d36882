/*
 * Record exposing a refs map, which callers such as the test fill directly.
 */
package norterex;

import java.util.Map;

record RepositorySnapshot(Map refs)
{
	Map getRefs() {
		return refs;
	}
}
