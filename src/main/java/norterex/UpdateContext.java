/*
 * Class with no members, passed along when comments are loaded.
 */
package norterex;

class UpdateContext
{
}
