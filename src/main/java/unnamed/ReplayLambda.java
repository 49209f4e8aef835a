/*
 * Compose recomposition lambda that calls one AskZiaScreen part again with the state and size
 * metrics it captured. variant picks Content for 0, Footer for 1 and Header for any other value;
 * each call returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ReplayLambda implements Function2 {
    public final int variant;
    public final AskZiaState askZiaState;
    public final SizeMetrics sizeMetrics;
    public final int changedFlags;

    public ReplayLambda(AskZiaState askZiaState, SizeMetrics sizeMetrics, int i, int i2) {
        this.variant = i2;
        this.askZiaState = askZiaState;
        this.sizeMetrics = sizeMetrics;
        this.changedFlags = i;
    }

    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        int intValue = this.changedFlags;
        SizeMetrics sizeMetrics = this.sizeMetrics;
        AskZiaState askZiaState = this.askZiaState;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (variant) {
            case 0:
                // The low bit is set before spreadBits, so captured flags 6 become 7 and flags 7
                // stay 7.
                AskZiaScreen.Content(askZiaState, sizeMetrics, composer, UiUtils.spreadBits(intValue | 1));
                return unit;
            case 1:
                AskZiaScreen.Footer(askZiaState, sizeMetrics, composer, UiUtils.spreadBits(intValue | 1));
                return unit;
            default:
                AskZiaScreen.Header(askZiaState, sizeMetrics, composer, UiUtils.spreadBits(intValue | 1));
                return unit;
        }
    }
}
