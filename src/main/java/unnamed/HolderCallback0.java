/*
 * No-argument callback bound to a dashboard view holder. classId 0 returns
 * getHolderPosition$lambda$0 and any other id returns getReportViewColor$lambda$5, each evaluated
 * on the stored holder at call time.
 */
package unnamed;

import com.zoho.dashboards.dashboardView.new_.ZDashViewHolder;

import kotlin.jvm.functions.Function0;

public final class HolderCallback0 implements Function0 {
    public final int classId;
    public final ZDashViewHolder holder;

    public HolderCallback0(ZDashViewHolder holder, int classId) {
        this.classId = classId;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        ZDashViewHolder viewHolder = this.holder;
        switch (this.classId) {
            case 0:
                return ZDashViewHolder.getHolderPosition$lambda$0(viewHolder);
            default:
                return ZDashViewHolder.getReportViewColor$lambda$5(viewHolder);
        }
    }
}
