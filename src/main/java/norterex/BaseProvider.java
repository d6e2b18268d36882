/*
 * Class with no members, passed to providers at construction.
 */
package norterex;

class BaseProvider
{
}
