/*
 * Record holding a path string that is used as an include folder.
 */
package norterex;

record PathRef(String path)
{
}
