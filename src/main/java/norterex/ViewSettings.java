/*
 * Class with no members, passed when comments are loaded and viewed.
 */
package norterex;

class ViewSettings
{
}
