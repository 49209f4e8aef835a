/*
 * Adapts a three-argument Kotlin function to one of two composable calls on ZDAxisPickerKt, chosen
 * by a mode fixed at construction. The arguments of invoke arrive untyped. The receiver is cast to
 * xp, the second argument to Composer and the third is unboxed from Integer. All three are then
 * passed along with the stored picker state.
 */
package unnamed;

import com.zoho.dashboards.reportView.viewComponents.ZDAxisPickerKt;
import com.zoho.dashboards.reportView.viewComponents.ZDAxisSwapPickerState;

import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.Composer;

public final class AxisPickerInvoker implements Function3 {
    public final int mode;
    public final ZDAxisSwapPickerState state;

    public AxisPickerInvoker(ZDAxisSwapPickerState zDAxisSwapPickerState, int i) {
        this.mode = i;
        this.state = zDAxisSwapPickerState;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        int mode = this.mode;
        ZDAxisSwapPickerState state = this.state;
        xp scope = (xp) receiver;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // Mode 0 routes to j. Every other value, negatives included, falls through to l.
        switch (mode) {
            case 0:
                return ZDAxisPickerKt.j(state, scope, composer, changed);
            default:
                return ZDAxisPickerKt.l(state, scope, composer, changed);
        }
    }
}
