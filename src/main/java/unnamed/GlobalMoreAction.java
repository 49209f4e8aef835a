/*
 * A zero-argument callback that applies one of four calls to a ZDGlobalMoreViewState. switchIndex
 * 0 calls hideInfoPanel, 1 calls hideMoreViewOnDismiss, 2 returns isVisibleFor(state), and any
 * other value calls ZiaInsights.onMoreMenuDismissed.
 */
package unnamed;

import com.zoho.dashboards.ZiaInsights.ZiaInsights;
import com.zoho.dashboards.components.zdGlobalMore.ZDGlobalMoreViewKt;
import com.zoho.dashboards.components.zdGlobalMore.ZDGlobalMoreViewState;

import kotlin.jvm.functions.Function0;

public final class GlobalMoreAction implements Function0 {
    public final int switchIndex;
    public final ZDGlobalMoreViewState state;

    public GlobalMoreAction(ZDGlobalMoreViewState state, int switchIndex) {
        this.switchIndex = switchIndex;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Negative values and values above 2 all fall to the default branch.
        switch (switchIndex) {
            case 0:
                return ZDGlobalMoreViewKt.hideInfoPanel(state);
            case 1:
                return ZDGlobalMoreViewKt.hideMoreViewOnDismiss(state);
            case 2:
                return ZDGlobalMoreViewState.isVisibleFor(state);
            default:
                return ZiaInsights.onMoreMenuDismissed(state);
        }
    }
}
