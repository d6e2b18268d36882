/*
 * Record of the kept paths plus the scope, mode, range and option passed through.
 */
package norterex;

import java.util.List;

record FilterResult(List entries, Scope scope, Mode mode, RefSpec range, FilterOption option)
{
}
