/*
 * Resolves filters for the working tree by handing off to FilterBase, first passing the include
 * path through FilterBase.normalize and always using the wt option.
 */
package norterex;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

class WorkTreeSource extends FilterBase {

    WorkTreeSource(RepoContext repo, String repoRel, PathSpec visible, FilterOption option) {
        super(repoRel, visible, option);
    }

    @Override
    protected FilterResult resolve(
        @NotNull TreeNode previous,
        @Nullable PathRef include, @Nullable Scope scope, @Nullable Mode mode,
        @Nullable RefSpec range,
        @NotNull FilterOption carry) {
        // Unlike the index source, the caller's scope is kept here, and only carry is replaced by
        // FilterOption.wt.
        return super.resolve(previous,FilterBase.normalize(include), scope, mode, range, FilterOption.wt);
    }
}
