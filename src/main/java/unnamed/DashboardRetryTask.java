/*
 * Deferred Function0 that, when invoked, re-runs one of two dashboard retrieval calls. It uses the
 * interactor, properties, callback and error type captured at construction. The kind field picks
 * the call: 0 runs the fallback retrieval and any other value retrieves by id. The task returns
 * whatever the chosen static call returns.
 */
package unnamed;

import com.zoho.dashboards.common.ErrorType;
import com.zoho.dashboards.dashboardView.interactor.DashboardInteractor;
import com.zoho.dashboards.dataModals.DashboardProperties;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DashboardRetryTask implements Function0 {
    /**
     * 0 selects retrieveDashboardFallback and every other value selects retrieveDashboardById.
     */
    public final int kind;
    public final DashboardInteractor interactor;
    public final DashboardProperties properties;
    /**
     * Handed unchanged to the retrieval call, which decides when to invoke it.
     */
    public final Function2 callback;
    public final ErrorType errorType;

    public DashboardRetryTask(DashboardInteractor dashboardInteractor, DashboardProperties dashboardProperties, Function2 function2, ErrorType errorType, int i) {
        this.kind = i;
        this.interactor = dashboardInteractor;
        this.properties = dashboardProperties;
        this.callback = function2;
        this.errorType = errorType;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        ErrorType errorType = this.errorType;
        Function2 function2 = this.callback;
        DashboardProperties dashboardProperties = this.properties;
        DashboardInteractor dashboardInteractor = this.interactor;
        switch (i) {
            case 0:
                return DashboardInteractor.retrieveDashboardFallback(dashboardInteractor, dashboardProperties, function2, errorType);
            default:
                return DashboardInteractor.retrieveDashboardById(dashboardInteractor, dashboardProperties, function2, errorType);
        }
    }
}
