/*
 * Class with no members, passed when collecting state refs.
 */
package norterex;

class ProgressListener
{
}
