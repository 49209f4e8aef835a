/*
 * Boolean predicate over dashboard data whose test is chosen by kind. Kind 0 compares the stored
 * properties with another DashboardProperties, kind 1 with a DashboardEntity, and any other kind
 * with a Long. Each test is delegated to DashboardDBHelper.
 */
package unnamed;

import com.zoho.dashboards.dataModals.DashboardProperties;
import com.zoho.dashboards.database.DashboardDBHelper;
import com.zoho.dashboards.database.DashboardEntity;

import kotlin.jvm.functions.Function1;

public final class DashboardDbAction implements Function1 {
    public final int kind;
    public final DashboardProperties properties;

    public DashboardDbAction(DashboardProperties dashboardProperties, int i) {
        this.kind = i;
        this.properties = dashboardProperties;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.kind) {
            case 0 -> {
                return Boolean.valueOf(
                        DashboardDBHelper.hasSameDashboardId(this.properties, (DashboardProperties) p0));
            }
            case 1 -> {
                return Boolean.valueOf(
                        DashboardDBHelper.matchesDashboardEntityId(this.properties, (DashboardEntity) p0));
            }
            // Every kind other than 0 and 1 lands here, so the argument must be a Long or the cast
            // throws ClassCastException.
            default -> {
                return Boolean.valueOf(
                        DashboardDBHelper.matchesDashboardIdOfWorkspace(
                                this.properties, (Long) p0));
            }
        }
    }
}
