package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * The $changed flags that a restarted composable passes to itself: the runtime's
 * updateChangedFlags, which turns "same" bits into "different" where the new call can't be sure.
 */
public abstract class ChangedFlags {
    public static final int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static final int update(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
