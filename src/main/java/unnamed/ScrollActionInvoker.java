/*
 * A no-argument function that runs one scroll selection on a stored TableVerticalScrollAction and
 * returns that call's result.
 */
package unnamed;

import com.zoho.dashboards.zdfeature.reports.table.TableVerticalScrollAction;
import com.zoho.dashboards.zdfeature.reports.table.ZDTableScrollViewKt;

import kotlin.jvm.functions.Function0;

public final class ScrollActionInvoker implements Function0 {
    public final int kind;
    public final TableVerticalScrollAction action;

    public ScrollActionInvoker(TableVerticalScrollAction tableVerticalScrollAction, int i) {
        this.kind = i;
        this.action = tableVerticalScrollAction;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        TableVerticalScrollAction tableVerticalScrollAction = this.action;
        // Only 0 is special-cased: it selects the top-scroll handler, and 1 or any other value
        // selects the bottom one.
        switch (i) {
            case 0:
                return ZDTableScrollViewKt.onTopScrollSelection(tableVerticalScrollAction);
            default:
                return ZDTableScrollViewKt.onBottomScrollSelection(tableVerticalScrollAction);
        }
    }
}
