package unnamed;

import androidx.compose.runtime.Composer;
import com.zoho.dashboards.reportView.tooltip.ZDDashboardTooltipViewKt;
import com.zoho.dashboards.reportView.tooltip.ZDTooltipState;
import com.zoho.dashboards.reportView.tooltip.ZDTooltipViewKt;

import kotlin.jvm.functions.Function2;

/**
 * Stores tooltip state and an index and, when called with a Composer and an int, calls
 * restartDashboardTooltip for kind 0 or restartTooltip for any other kind.
 */
public final class TooltipInvoker implements Function2 {

    public final int kind;

    public final ZDTooltipState state;

    public final int index;

    /**
     * kind is the last constructor argument, after the index.
     */
    public TooltipInvoker(ZDTooltipState zDTooltipState, int i, int i2) {
        this.kind = i2;
        this.state = zDTooltipState;
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        int i2 = this.index;
        ZDTooltipState zDTooltipState = this.state;
        Composer composer = (Composer) obj;
        // Both arguments are cast before the switch, so wrong types throw whichever kind is set.
        int intValue = ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                return ZDDashboardTooltipViewKt.restartDashboardTooltip(zDTooltipState, i2, composer, intValue);
            default:
                return ZDTooltipViewKt.restartTooltip(zDTooltipState, i2, composer, intValue);
        }
    }
}
