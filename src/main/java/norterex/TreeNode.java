/*
 * Record holding a flat list of slash-separated paths to be filtered.
 */
package norterex;

import java.util.List;

record TreeNode(List<String> entries)
{
}
