/*
 * Class with no members, passed when a provider creates a repository.
 */
package norterex;

class NativeRepository
{
}
