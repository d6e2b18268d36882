/*
 * Returns a new unmodifiable list sorted by the comparator, leaving the input unchanged.
 */
package norterex;

import java.util.Comparator;
import java.util.List;

class CollectionUtil
{
	static List sorted(List list, Comparator comparator) {
		return list.stream().sorted(comparator).toList();
	}
}
