/*
 * Zero-argument wrapper around a callback, with id choosing how it runs. Ids 0 to 3 hand the
 * callback to four different helpers and return what they return; id 4 and any other value invoke
 * it directly and return Unit.
 */
package unnamed;

import com.zoho.dashboards.reportView.viewHandlers.table.ZDShowHideSelectionViewKt;
import com.zoho.dashboards.reportView.viewHandlers.table.ZDTableReportKt$ZDReportTable$2$1$1$1;
import com.zoho.dashboards.zdfeature.reports.components.zdselection.ZDSelectionViewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ZeroArgCallback implements Function0 {

    public final Function0 $callback;
    /**
     * Fixed at construction; ids outside 0 to 4 behave like 4.
     */
    public final int id;

    public ZeroArgCallback(Function0 $callback, int id) {
        this.id = id;
        this.$callback = $callback;
    }

    @Override
    public final Object invoke() {
        switch (id) {
            case 0:
                return ZDSelectionViewKt.invokeRadioItemClick(this.$callback);

            case 1:
                return ZDShowHideSelectionViewKt.invokeCallback(this.$callback);
            case 2:
                return ZDTableReportKt$ZDReportTable$2$1$1$1.runPrimaryCallback(this.$callback);

            case 3:
                return ZDTableReportKt$ZDReportTable$2$1$1$1.runSecondaryCallback(this.$callback);
            case 4: {
                $callback.invoke();
                return Unit.INSTANCE;
            }
            default: {
                $callback.invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
