/*
 * Function taking a DrawScope and a Float and returning ProgressCalculator.compute's result;
 * variant 0 passes false as the flag, every other variant passes true, with the same calculators
 * each time.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import androidx.compose.ui.graphics.drawscope.DrawScope;

public final class ProgressMapper implements Function2 {
    public final int variant;
    public final ScrollOffsetCalculator[] calculators;

    public ProgressMapper(ScrollOffsetCalculator[] ves, int i) {
        this.variant = i;
        this.calculators = ves;
    }

    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        ScrollOffsetCalculator[] ves = this.calculators;
        DrawScope drawScope = (DrawScope) obj;
        // The second argument must be a Float; any other type throws ClassCastException.
        float fFloatValue = ((Float) obj2).floatValue();
        switch (variant) {
            case 0:
                return Float.valueOf(ProgressCalculator.compute(drawScope, false, ves, fFloatValue));
            default:
                return Float.valueOf(ProgressCalculator.compute(drawScope, true, ves, fFloatValue));
        }
    }
}
