/*
 * Composable renderer that shows a DialogHost built from a SlotHolder. The holder's first slot is
 * passed as the Function0 and its second as the AccessSettings. The body is a remembered
 * SheetContentLambda over the same state.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;

public final class SheetOverlay {

    public static final SheetOverlay INSTANCE = new SheetOverlay();

    public final void renderSheet(final SlotHolder state, Composer composer, final int $changed) {
        Composer $composer = (Composer) composer;
        $composer.startRestartGroup(1565826668);

        // changedInstance gives 4 when state is a different instance and 2 when it is the same. If
        // the low two bits come out as exactly 2, nothing forces a run and the group may be
        // skipped.
        int $dirty = ($composer.changedInstance(state) ? 4 : 2) | $changed;

        if ($composer.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
            ArrayUtils.DialogHost((Function0) state.first, (AccessSettings) state.second, ComposableLambdas.rememberUpdatedLambda(1163527043, new SheetContentLambda(state, 1), $composer), $composer, 384, 0);
        } else {
            $composer.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope scopeUpdateScope = $composer.endRestartGroup();

        if (scopeUpdateScope != null) {
            // Registers a restart that recomposes with the same state: the plain lambda ComposeLambdaDispatcher2's
            // kind 20 states.
            scopeUpdateScope.updateScope((c, ch) -> {
                this.renderSheet(state, c, ChangedFlags.updateChangedFlags(1));
                return kotlin.Unit.INSTANCE;
            });
        }
    }
}
