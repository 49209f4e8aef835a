/*
 * Kotlin Function2 that chooses one of three composable calls by kind. Kind 0 renders reset filter
 * capsule content, kind 1 updates report-card loading, and any other kind draws the pivot row
 * expand/collapse icon. Each branch passes the stored content, flag and index, then the Composer
 * and the unboxed Integer argument. Content is cast to the type its branch expects, so pairing a
 * kind with the wrong content throws ClassCastException.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import com.zoho.dashboards.zdfeature.dashboard.ui.ZDDashboardReportCardKt;
import com.zoho.dashboards.zdfeature.filter.ui.FilterCapsuleContent;
import com.zoho.dashboards.zdfeature.filter.ui.FilterCapsuleKt;
import com.zoho.dashboards.zdfeature.reports.pivot.ZDPivotRowKt;

import kotlin.jvm.functions.Function2;

public final class ComposableRowLambda2 implements Function2 {
    public final Object content;
    public final boolean flag;
    public final int index;
    public final int kind;

    /**
     * The parameter order (index, flag, kind, content) differs from the field order, so callers
     * must pass index first.
     */
    public ComposableRowLambda2(int index, boolean flag, int kind, Object content) {
        this.kind = kind;
        this.content = content;
        this.flag = flag;
        this.index = index;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return FilterCapsuleKt.invokeResetCapsuleContent((FilterCapsuleContent.Reset) this.content, this.flag, this.index, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return ZDDashboardReportCardKt.updateCardLoading((Resolver) this.content, this.flag, this.index, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return ZDPivotRowKt.invokeExpandCollapseIcon((Modifier2) this.content, this.flag, this.index, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
