/*
 * Filter scopes; INDEX is the only constant.
 */
package norterex;

enum Scope
{
	INDEX
}
