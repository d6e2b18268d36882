/*
 * Record panel that only stores the arguments given to createStateView.
 */
package norterex;

import java.util.Set;

record BitbucketCommentPanel(BitbucketCommentIndex index, boolean localChanges, Set changedCommits, ViewSettings settings, CommentView view, RepositoryModel repository, UiContext ui) implements CommentPanel
{
}
