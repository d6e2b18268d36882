/*
 * Record thread of one commit: its index, commit comments and per-file inline trees.
 */
package norterex;

import java.util.List;
import java.util.Map;

record BitbucketThread(CommentIndex index, List comments, Map files) implements CommentThread
{
}
