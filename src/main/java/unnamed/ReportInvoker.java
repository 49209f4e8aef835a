/*
 * Defers a report lookup as a Function0 that captures its interactor, report properties, theme and
 * callback. Calling invoke runs one of two static interactor lookups, chosen by kind, and returns
 * whatever that lookup returns.
 */
package unnamed;

import com.zoho.dashboards.common.ZDDashboardViewThemeProperties;
import com.zoho.dashboards.dataModals.ReportProperties;
import com.zoho.dashboards.reportView.interactor.ReportViewInteractor;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ReportInvoker implements Function0 {
    public final int kind;
    public final ReportViewInteractor interactor;
    public final ReportProperties properties;
    public final ZDDashboardViewThemeProperties themeProperties;
    public final Function2 function;

    /**
     * kind is taken as given: 0 selects the stored-report lookup, and any other value selects the
     * database lookup.
     */
    public ReportInvoker(final ReportViewInteractor interactor, final ReportProperties properties, final ZDDashboardViewThemeProperties themeProperties, final Function2 function, final int kind) {
        this.kind = kind;
        this.interactor = interactor;
        this.properties = properties;
        this.themeProperties = themeProperties;
        this.function = function;
    }

    @Override
    public final Object invoke() {
        final int kind = this.kind;
        final ReportViewInteractor interactor = this.interactor;
        final ReportProperties properties = this.properties;
        final ZDDashboardViewThemeProperties themeProperties = this.themeProperties;
        final Function2 function2 = this.function;
        // Both calls pass theme before callback and callback before properties, which differs from
        // the constructor's order.
        switch (kind) {
            case 0:
                return ReportViewInteractor.retrieveStoredReport(interactor, themeProperties, function2, properties);
            default:
                return ReportViewInteractor.retrieveDashboardReportFromDb(interactor, themeProperties, function2, properties);
        }
    }
}
