/*
 * Class declaring no fields or methods of its own.
 */
package norterex;

class RepoContext
{
}
