/*
 * Zero-argument action that captures a callback and a name. When invoked, it sends them to one of
 * four handlers chosen by kind: follow-up section selection, time-group selection in drill-down,
 * or forwarding filter text or a filter value on the report screen. Whatever the handler returns
 * is returned unchanged.
 */
package unnamed;

import com.zoho.dashboards.zdfeature.askzia.ZDAskZiaMarkdownRendererKt;
import com.zoho.dashboards.zdfeature.reports.ui.ZDReportScreenKt;
import com.zoho.dashboards.zdfeature.reports.ui.drill.ZDDrillDownBySheetKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ReportActionLambda implements Function0 {
    public final Function1 callback;
    public final String name;
    public final int kind;

    public ReportActionLambda(Function1 function1, String str, int i5) {
        this.kind = i5;
        this.callback = function1;
        this.name = str;
    }

    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Function1 function1 = this.callback;
                return ZDAskZiaMarkdownRendererKt.followUpSectionSelect(this.name, function1);
            case 1:
                Function1 function12 = this.callback;
                return ZDDrillDownBySheetKt.notifyTimeGroupSelected(this.name, function12);
            case 2:
                return ZDReportScreenKt.forwardFilterText(this.name, this.callback);
            // Any kind other than 0, 1 or 2 lands here, so kind 3 and any unexpected value both
            // forward the filter value.
            default:
                Function1 function13 = this.callback;
                return ZDReportScreenKt.forwardFilterValue(this.name, function13);
        }
    }

    /**
     * Shortcut constructor that fixes kind to 2, the filter-text route.
     */
    public ReportActionLambda(String str, Function1 function1) {
        this.kind = 2;
        this.name = str;
        this.callback = function1;
    }
}
