package norterex;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class CollectionUtil
{
	static List sorted(List list, Comparator comparator) {
		List sorted = new ArrayList<>(list);
		sorted.sort(comparator);
		return sorted;
	}
}
