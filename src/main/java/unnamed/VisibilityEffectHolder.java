/*
 * Holds visibility state for a composable effect: two observable flags, a vector of pending
 * FloatAnimationState entries and a last-update time. While isActive or isVisible is true,
 * RenderVisibilityEffect launches a PollingCoroutine keyed on this holder and shares with it a
 * remembered MutableState that starts null. When both flags are false, the replace group is left
 * empty, so Compose drops and cancels any running effect.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.MutableState;

public final class VisibilityEffectHolder {
    /**
     * Backed by an initial array of 16 slots and starts with size 0.
     */
    public final androidx.compose.runtime.collection.MutableVector pendingEffects = new androidx.compose.runtime.collection.MutableVector(new FloatAnimationState[0x10], 0);
    public final MutableState isVisible = StateFactory2.mutableStateOf(false);
    public long lastUpdateTime = Long.MIN_VALUE;
    public final MutableState isActive = StateFactory2.mutableStateOf(true);

    public final void RenderVisibilityEffect(Composer composer, int flags) {
        Composer composer2 = (Composer) composer;
        composer2.startRestartGroup(-318043801);
        // Adds 4 when this holder changed since the last composition and 2 otherwise, then merges
        // in the caller's flags.
        int dirty = (composer2.changed(this) ? 4 : 2) | flags;
        // (dirty & 3) != 2 holds when something changed or forcing is on. For example, an
        // unchanged holder with flags 0 gives dirty 2 and allows skipping.
        if (composer2.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            // The state is remembered once per call site and survives recomposition, so each
            // coroutine instance receives the same state object.
            Object object = composer2.rememberedValue();
            if (object == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                object = StateFactory2.mutableStateOf(null);
                composer2.updateRememberedValue(object);
            }
            MutableState state_ = (MutableState) object;
            boolean renderIt = ((Boolean) isActive.getValue()).booleanValue();
            if (renderIt || ((Boolean) isVisible.getValue()).booleanValue()) {
                // Each branch has its own replace-group key, which keeps Compose's slot table
                // aligned when the condition flips.
                composer2.startReplaceGroup(-144841960);
                renderIt = composer2.changed(this);
                object = composer2.rememberedValue();
                // A new coroutine lambda is remembered when this holder changes or when nothing is
                // cached yet.
                if (renderIt || object == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    object = new PollingCoroutine(state_, this, null);
                    composer2.updateRememberedValue(object);
                }
                // Keyed on this holder, so the effect restarts only when the key changes.
                androidx.compose.runtime.EffectsKt.LaunchedEffect(this, (Function2) object, composer2, 0);
                composer2.endReplaceGroup();
            } else {
                composer2.startReplaceGroup(-143455237);
                composer2.endReplaceGroup();
            }
        } else {
            composer2.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope request2 = composer2.endRestartGroup();
        if (request2 != null) {
            // Recomposition reruns this effect with the same flags (Compose's restart lambda).
            request2.updateScope((c, changed) -> {
                // Bit 0 is set on the caller's flags before updateChangedFlags adjusts them for
                // the rerun.
                RenderVisibilityEffect(c, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return kotlin.Unit.INSTANCE;
            });
        }
    }
}
