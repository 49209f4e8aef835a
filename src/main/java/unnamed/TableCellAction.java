/*
 * Function2 that takes a Composer and an Integer. For mode 0 it calls
 * ZDTableViewHandler.setupThemedContent, and for any other mode setupTableContent, passing the
 * stored handler and returning that call's result.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import com.zoho.dashboards.reportView.viewHandlers.table.ZDTableViewHandler;

import kotlin.jvm.functions.Function2;

public final class TableCellAction implements Function2 {
    public final int mode;
    public final ZDTableViewHandler handler;

    public TableCellAction(ZDTableViewHandler zDTableViewHandler, int i) {
        this.mode = i;
        this.handler = zDTableViewHandler;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.mode;
        ZDTableViewHandler zDTableViewHandler = this.handler;
        Composer composer = (Composer) obj;
        // Unboxing happens before the switch, so a null second argument throws
        // NullPointerException in every mode.
        int intValue = ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                return ZDTableViewHandler.setupThemedContent(zDTableViewHandler, composer, intValue);
            default:
                return ZDTableViewHandler.setupTableContent(zDTableViewHandler, composer, intValue);
        }
    }
}
