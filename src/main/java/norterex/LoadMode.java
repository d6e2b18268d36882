/*
 * Load modes passed through providers and indexes; NORMAL is the only one.
 */
package norterex;

enum LoadMode
{
	NORMAL
}
