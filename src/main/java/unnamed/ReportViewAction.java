/*
 * Wraps a ReportViewActivity and an action id as a no-argument function. invoke forwards to the
 * activity's matching static handler and returns that handler's result.
 */
package unnamed;

import com.zoho.dashboards.reportView.ReportViewActivity;

import kotlin.jvm.functions.Function0;

public final class ReportViewAction implements Function0 {

    public final int actionId;
    public final ReportViewActivity activity;

    /**
     * The activity comes first and the id second, which is the reverse of the field order.
     */
    public ReportViewAction(ReportViewActivity reportViewActivity, int i) {
        this.actionId = i;
        this.activity = reportViewActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.actionId) {
            case 0:
                return ReportViewActivity.onBackClick(this.activity);
            case 1:
                return ReportViewActivity.onShareClick(this.activity);
            case 2:
                return ReportViewActivity.onFilterClick(this.activity);
            case 3:
                return ReportViewActivity.onRefreshClick(this.activity);
            case 4:
                return ReportViewActivity.onExportClick(this.activity);
            case 5:
                return ReportViewActivity.onInfoClick(this.activity);
            case 6:
                return ReportViewActivity.onFullScreenClick(this.activity);
            case 7:
                return ReportViewActivity.onMoreOptionsClick(this.activity);
            // Every id other than 0 to 7, negative ones included, goes to the dismiss handler.
            default:
                return ReportViewActivity.onDismissRequest(this.activity);
        }
    }
}
