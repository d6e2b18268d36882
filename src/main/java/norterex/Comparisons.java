/*
 * Compares two longs through Long.compare, without the overflow that a subtraction could cause.
 */
package norterex;

class Comparisons
{
	static int compare(long first, long second) {
		return Long.compare(first, second);
	}
}
