/*
 * Composable effect that watches whether a three-pane scaffold navigator can navigate back, and
 * relaunches a remembered coroutine when that answer changes. It follows the Compose restart-group
 * protocol. Changed bits become dirty bits, the body is skipped when nothing changed, and the
 * restart scope re-invokes this function with the same navigator.
 */
package unnamed;

import androidx.compose.material3.adaptive.navigation.ThreePaneScaffoldNavigator;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.RecomposeScopeImpl;

public abstract class PopUntilScaffoldKt {
    public static final androidx.compose.animation.core.CubicBezierEasing defaultBounds = new androidx.compose.animation.core.CubicBezierEasing(0.1f, 0.1f, 0.0f, 1.0f);

    public static final void PopUntilScaffoldValueEffect(ThreePaneScaffoldNavigator navigator, Composer composer, int changed) {
        int dirty;
        Composer impl = composer;
        impl.startRestartGroup(214534836);
        // When the caller sent no change bits for navigator, the composer compares it and marks 4
        // for changed or 2 for unchanged. The string key gets 32 or 16 the same way.
        if ((changed & 6) == 0) {
            dirty = (impl.changed(navigator) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= impl.changed("PopUntilScaffoldValueChange") ? 32 : 16;
        }
        if (impl.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            impl.startMovableGroup(9552717, impl.joinKey(navigator, "PopUntilScaffoldValueChange"));
            boolean canPop = androidx.compose.material3.adaptive.navigation.ThreePaneScaffoldPredictiveBackHandlerKt.canNavigateBack(navigator, "PopUntilScaffoldValueChange");
            // The coroutine is rebuilt only when navigator or the key changed, or when nothing was
            // remembered yet.
            boolean invalid = ((dirty & 14) == 4) | ((dirty & 112) == 32);
            Object effect = impl.rememberedValue();
            if (invalid || effect == Composer.Companion.getEmpty()) {
                effect = new CoroutineTaskLambda(navigator, null, 16);
                impl.updateRememberedValue(effect);
            }
            EffectsKt.LaunchedEffect(canPop, (Function2) effect, impl, 0);
            impl.endReplaceGroup();
        } else {
            impl.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ComposableContentLambda(changed, 3, navigator));
        }
    }
}
