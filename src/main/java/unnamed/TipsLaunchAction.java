/*
 * Function0 that reads tips launch state from the mode. Id 0 returns
 * ZDTipsActivity.directEntryState(mode), and any other id returns selectedChartNameState(mode),
 * evaluated afresh on each invoke.
 */
package unnamed;

import com.zoho.dashboards.zdapp.tips.ZDTipsActivity;
import com.zoho.dashboards.zdapp.tips.ZDTipsLaunchMode;

import kotlin.jvm.functions.Function0;

public final class TipsLaunchAction implements Function0 {
    public final int id;
    public final ZDTipsLaunchMode mode;

    public TipsLaunchAction(ZDTipsLaunchMode zDTipsLaunchMode, int i) {
        this.id = i;
        this.mode = zDTipsLaunchMode;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return ZDTipsActivity.directEntryState(this.mode);
            default:
                return ZDTipsActivity.selectedChartNameState(this.mode);
        }
    }
}
