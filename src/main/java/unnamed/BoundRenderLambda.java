/*
 * Captures the arguments of one ContentCardsKt.ScoreCard call so Compose can run it later as a
 * function of a composer and a changed mask.
 */
package unnamed;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class BoundRenderLambda implements Function2 {
    public final androidx.compose.runtime.internal.ComposableLambda composable;
    public final TextStyle style;
    public final long primary;
    public final Function2 slot;
    public final long secondary;
    public final long tertiary;
    public final float amount;
    public final SizeMetrics metrics;

    /**
     * The changed argument is accepted but not stored.
     */
    public BoundRenderLambda(androidx.compose.runtime.internal.ComposableLambda composableLambda2, TextStyle textStyle, long primary, Function2 function2, long secondary, long tertiary, float amount, SizeMetrics sizeMetrics, int changed) {
        this.composable = composableLambda2;
        this.style = textStyle;
        this.primary = primary;
        this.slot = function2;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.amount = amount;
        this.metrics = sizeMetrics;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Always passes updateChangedFlags(1) instead of the caller's mask, and returns Unit.
        ContentCardsKt.ScoreCard(this.composable, this.style, this.primary, this.slot, this.secondary, this.tertiary, this.amount, this.metrics, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
