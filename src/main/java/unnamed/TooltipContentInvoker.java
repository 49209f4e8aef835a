/*
 * Two-argument function that renders tooltip content for the captured state, actions and tooltip
 * index. Kind 0 calls defaultModeContent and any other kind calls selectionOverlayEntry; each gets
 * the incoming Composer and int.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import com.zoho.dashboards.zdfeature.reports.tooltip.ZDTooltipState;
import com.zoho.dashboards.zdfeature.reports.tooltip.ZDTooltipViewActions;
import com.zoho.dashboards.zdfeature.reports.tooltip.ZDTooltipViewKt;

import kotlin.jvm.functions.Function2;

public final class TooltipContentInvoker implements Function2 {
    public final ZDTooltipState tooltipState;
    public final ZDTooltipViewActions tooltipActions;
    public final int tooltipIndex;
    public final int kind;

    /**
     * The third argument is the tooltip index and the fourth is kind. Swapping them still compiles
     * but changes both the index rendered and the branch taken.
     */
    public TooltipContentInvoker(ZDTooltipState zDTooltipState, ZDTooltipViewActions zDTooltipViewActions, int i, int i2) {
        this.kind = i2;
        this.tooltipState = zDTooltipState;
        this.tooltipActions = zDTooltipViewActions;
        this.tooltipIndex = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        ZDTooltipState zDTooltipState = this.tooltipState;
        ZDTooltipViewActions zDTooltipViewActions = this.tooltipActions;
        int i2 = this.tooltipIndex;
        switch (i) {
            case 0:
                // The first argument is cast to Composer and the second is unboxed from Integer. A
                // null second argument throws NullPointerException, and a wrong type throws
                // ClassCastException.
                return ZDTooltipViewKt.defaultModeContent(zDTooltipState, zDTooltipViewActions, i2, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return ZDTooltipViewKt.selectionOverlayEntry(zDTooltipState, zDTooltipViewActions, i2, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
