/*
 * Gathers refs per category, mapping each short name to a commit id in a TreeMap so the names stay
 * sorted; clear drops a whole category.
 */
package norterex;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

class RefCollector
{
	final Map<String, Map> refs = new HashMap<>();

	void clear(String category) {
		refs.remove(category);
	}

	void add(String shortName, CommitId id, String category, RefName name) {
		refs.computeIfAbsent(category, k -> new TreeMap<>()).put(shortName, id);
	}
}
