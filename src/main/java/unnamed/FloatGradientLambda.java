/*
 * A Function2 that, when invoked with a Composer, draws a DataBarChart from the modifier, color
 * stops, fraction, two colors and enabled flag captured at construction.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FloatGradientLambda implements Function2 {
    public final Modifier2 modifier;
    public final List colorStops;
    public final float fraction;
    public final long startColor;
    public final long endColor;
    public final boolean enabled;

    /**
     * The final int argument is not stored.
     */
    public FloatGradientLambda(Modifier2 modifier, List colorStops, float fraction, long startColor,
            long endColor, boolean enabled, int unused) {
        this.modifier = modifier;
        this.colorStops = colorStops;
        this.fraction = fraction;
        this.startColor = startColor;
        this.endColor = endColor;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // A fixed changed value, 385 passed through UiUtils.spreadBits, is used instead of the
        // incoming one, so the drawing call does not depend on the caller's flags.
        int changed = UiUtils.spreadBits(385);
        PivotComponentsKt.DataBarChart(this.modifier, this.colorStops, this.fraction, this.startColor, this.endColor, this.enabled, composer, changed);
        return Unit.INSTANCE;
    }
}
