/*
 * Returns the value itself, or throws NullPointerException when it is null.
 */
package norterex;

import java.util.Objects;

class Checks
{
	static <T> T notNull(T value) {
		return Objects.requireNonNull(value);
	}
}
