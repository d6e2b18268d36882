/*
 * Two options, index and wt, carried into a FilterResult.
 */
package norterex;

enum FilterOption
{
	index,
	wt
}
