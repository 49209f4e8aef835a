/*
 * Routes one callback value to a ZDAskZiaActivity handler chosen by index, passing along the
 * activity and workspace metadata captured at construction.
 */
package unnamed;

import com.zoho.dashboards.zdapp.askzia.ZDAskZiaActivity;

import kotlin.jvm.functions.Function1;

public final class AskZiaCallback implements Function1 {
    public final int index;
    public final ZDAskZiaActivity activity;
    public final ZDWorkspaceMeta argument;

    public AskZiaCallback(ZDAskZiaActivity activity, ZDWorkspaceMeta workspaceMeta, int index) {
        this.index = index;
        this.activity = activity;
        this.argument = workspaceMeta;
    }

    @Override
    public final Object invoke(Object value) {
        // Index 0 expects a Long and every other index expects a ReportDraft; a value of another
        // type fails the cast with ClassCastException.
        switch (this.index) {
            case 0:
                return ZDAskZiaActivity.onReportSelected(this.activity, this.argument, (Long) value);
            case 1:
                return ZDAskZiaActivity.onOpenItemFromMenu(this.activity, this.argument, (ReportDraft) value);
            case 2:
                return ZDAskZiaActivity.onOpenItem(this.activity, this.argument, (ReportDraft) value);
            case 3:
                return ZDAskZiaActivity.onExportItem(this.activity, this.argument, (ReportDraft) value);
            // Any index other than 0 to 3, negatives included, ends up here.
            default:
                return ZDAskZiaActivity.onWhoCanAccessItem(this.activity, this.argument, (ReportDraft) value);
        }
    }
}
