/*
 * Android view that hosts Compose, whose rendered content is a swappable composable held in
 * snapshot state; Content reads that state, invokes it and registers itself for restart.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import android.content.Context;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.platform.AbstractComposeView;

public final class ComposeContentView extends AbstractComposeView {
    /**
     * Starts with ComposeViewDefaults.content; assigning a new lambda through this state makes
     * Content recompose.
     */
    public final MutableState content = StateFactory2.mutableStateOf(ComposeViewDefaults.content);
    public boolean shouldCreateComposition;

    public ComposeContentView(Context context) {
        super(context);
    }

    @Override
    public final void Content(Composer composer, int changed) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(576708319);
        // Sets 4 when this view instance differs from last time, otherwise 2, merged with the
        // caller's bits.
        int dirty = (composerImpl.changedInstance(this) ? 4 : 2) | changed;
        if (composerImpl.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            ((Function2) this.content.getValue()).invoke(composerImpl, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope session = composerImpl.endRestartGroup();
        if (session != null) {
            session.updateScope((c, ch) -> {
                // The restart re-enters Content with bit 1 forced on.
                Content((Composer) c, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return kotlin.Unit.INSTANCE;
            });
        }
    }

    @Override
    public final boolean getShouldCreateCompositionOnAttachedToWindow() {
        return this.shouldCreateComposition;
    }
}
