/*
 * One-argument callback bound to a DashboardPresenter; the index fixed at construction chooses
 * which presenter handler receives the argument.
 */
package unnamed;

import com.zoho.dashboards.dashboardView.presenter.DashboardPresenter;
import com.zoho.dashboards.dataModals.DashboardProperties;

import kotlin.jvm.functions.Function1;

public final class PresenterFunction1 implements Function1 {
    public final int index;
    public final DashboardPresenter presenter;

    public PresenterFunction1(DashboardPresenter dashboardPresenter, int i) {
        this.index = i;
        this.presenter = dashboardPresenter;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.index;
        DashboardPresenter presenter = this.presenter;
        // Index 0 passes the argument as a String to onTextReceived. Any other index casts it to
        // DashboardProperties, and a mismatched type throws ClassCastException.
        switch (i) {
            case 0:
                return DashboardPresenter.onTextReceived(presenter, (String) obj);
            default:
                return DashboardPresenter.onPropertiesReceived(presenter, (DashboardProperties) obj);
        }
    }
}
