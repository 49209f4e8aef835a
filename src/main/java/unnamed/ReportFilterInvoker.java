/*
 * Adapts two static ZDReportFilterHandlers operations to a two-argument Kotlin function, so either
 * can be passed where a Function2 callback is expected.
 */
package unnamed;

import com.zoho.dashboards.common.ErrorType;
import com.zoho.dashboards.dataModals.filters.ZDFilterData;
import com.zoho.dashboards.dataModals.filters.ZDReportFilterHandlers;

import kotlin.jvm.functions.Function2;

// mode 0 forwards to onFilterFetchComplete, any other mode to updateReloadRequired
public final class ReportFilterInvoker implements Function2 {
    public final int mode;
    public final ZDReportFilterHandlers handlers;

    /**
     * i is stored unchecked; any value but 0 selects updateReloadRequired.
     */
    public ReportFilterInvoker(ZDReportFilterHandlers handler, int i) {
        this.mode = i;
        this.handlers = handler;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.mode) {
            // Arguments are cast without checks, so wrong types throw ClassCastException, and the
            // handlers' results are returned unchanged.
            case 0: return ZDReportFilterHandlers.onFilterFetchComplete(this.handlers, (Boolean) p0, (ErrorType) p1);
            default: return ZDReportFilterHandlers.updateReloadRequired(this.handlers, (ZDFilterData) p0, (Boolean) p1);
        }
    }
}
