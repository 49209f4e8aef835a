/*
 * Adapts a tooltip composable to a (Composer, flags) function so the Compose runtime can re-run it
 * with the captured state. Kind 0 re-runs the tooltip content, and any other kind re-runs the
 * whole tooltip view.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import com.zoho.dashboards.reportView.tooltip.ZDTooltipState;
import com.zoho.dashboards.reportView.tooltip.ZDTooltipViewKt;

import kotlin.jvm.functions.Function2;

public final class TooltipInvoker4 implements Function2 {
    public final int kind;
    public final ZDTooltipState state;

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                // The flags argument is unboxed from Integer, so a null there throws a
                // NullPointerException.
                int flags = (Integer) flagsArg;
                ZDTooltipState state = this.state;
                return ZDTooltipViewKt.restartTooltipContent(state, composer, flags);
            default:
                Composer composer2 = (Composer) composerArg;
                int flags2 = (Integer) flagsArg;
                ZDTooltipState state2 = this.state;
                return ZDTooltipViewKt.restartTooltipView(state2, composer2, flags2);
        }
    }

    public TooltipInvoker4(ZDTooltipState state, int kind) {
        this.kind = kind;
        this.state = state;
    }
}
