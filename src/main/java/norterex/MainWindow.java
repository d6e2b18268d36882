/*
 * Class with no members, passed when a hosted repository is created.
 */
package norterex;

class MainWindow
{
}
