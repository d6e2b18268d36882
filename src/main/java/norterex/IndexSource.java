/*
 * Resolves filters against the index by handing off to FilterBase with the scope forced to INDEX
 * and the option forced to index, whatever the caller passed.
 */
package norterex;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

class IndexSource extends FilterBase {

    IndexSource(RepoContext repo, String repoRel, PathSpec visible, FilterOption option) {
        super(repoRel, visible, option);
    }

    @Override
    protected FilterResult resolve(
        @NotNull TreeNode previous,
        @Nullable PathRef include, @Nullable Scope scope, @Nullable Mode mode,
        @Nullable RefSpec range,
        @NotNull FilterOption carry) {
        // The incoming scope and carry arguments are ignored, while the include, mode and range
        // pass through unchanged.
        return super.resolve(previous,include, Scope.INDEX, mode, range, FilterOption.index);
    }
}
