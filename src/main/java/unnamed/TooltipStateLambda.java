/*
 * Zero-argument lambda over a tooltip state that returns its enabled entries when kind is 0 and
 * its disabled entries for any other kind.
 */
package unnamed;

import com.zoho.dashboards.reportView.tooltip.ZDTooltipState;

import kotlin.jvm.functions.Function0;

public final class TooltipStateLambda implements Function0 {
    public final int kind;
    public final ZDTooltipState state;

    public TooltipStateLambda(ZDTooltipState zDTooltipState, int kind) {
        this.kind = kind;
        this.state = zDTooltipState;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        ZDTooltipState zDTooltipState = this.state;
        // Any nonzero kind, not only 1, reads the disabled entries.
        switch (kind) {
            case 0:
                return ZDTooltipState.readEnabledEntries(zDTooltipState);
            default:
                return ZDTooltipState.readDisabledEntries(zDTooltipState);
        }
    }
}
