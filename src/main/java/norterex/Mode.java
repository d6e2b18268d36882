/*
 * Class with no members, carried through filtering into FilterResult.
 */
package norterex;

class Mode
{
}
