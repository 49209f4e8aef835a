/*
 * Zero-argument action for a table's horizontal scroll. With selector 0 it runs the left-scroll
 * handler, with any other value it runs the right-scroll handler, and it returns that handler's
 * result.
 */
package unnamed;

import com.zoho.dashboards.zdfeature.reports.table.TableHorizontalScrollAction;
import com.zoho.dashboards.zdfeature.reports.table.ZDTableScrollViewKt;

import kotlin.jvm.functions.Function0;

public final class ScrollActionInvoker2 implements Function0 {

    /**
     * 0 means left; every other value, not only 1, means right.
     */
    public final int selector;

    public final TableHorizontalScrollAction state;

    public ScrollActionInvoker2(TableHorizontalScrollAction tableHorizontalScrollAction, int selector) {
        this.selector = selector;
        this.state = tableHorizontalScrollAction;
    }

    @Override
    public final Object invoke() {
        int selector = this.selector;
        TableHorizontalScrollAction tableHorizontalScrollAction = this.state;
        switch (selector) {
            case 0:
                return ZDTableScrollViewKt.onLeftScrollSelection(tableHorizontalScrollAction);
            default:
                return ZDTableScrollViewKt.onRightScrollSelection(tableHorizontalScrollAction);
        }
    }
}
