/*
 * Class with no members, carried as the range through filtering.
 */
package norterex;

class RefSpec
{
}
