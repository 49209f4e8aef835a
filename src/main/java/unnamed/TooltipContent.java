/*
 * Composable lambda that renders a tooltip for the given state and actions. Kind 0 calls
 * renderTooltipMode, and any other value calls renderTooltipContent.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import com.zoho.dashboards.reportView.tooltip.ZDTooltipState;
import com.zoho.dashboards.reportView.tooltip.ZDTooltipViewActions;
import com.zoho.dashboards.reportView.tooltip.ZDTooltipViewKt;

import kotlin.jvm.functions.Function2;

public final class TooltipContent implements Function2 {
    public final int kind;
    public final ZDTooltipState state;
    public final ZDTooltipViewActions actions;

    public TooltipContent(ZDTooltipState zDTooltipState, ZDTooltipViewActions zDTooltipViewActions, int i) {
        this.kind = i;
        this.state = zDTooltipState;
        this.actions = zDTooltipViewActions;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The Composer and the unboxed change flags are passed straight through, and the
        // renderer's return value is returned unchanged.
        switch (this.kind) {
            case 0:
                return ZDTooltipViewKt.renderTooltipMode(this.state, this.actions, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return ZDTooltipViewKt.renderTooltipContent(this.state, this.actions, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
