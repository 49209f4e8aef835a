/*
 * Two-argument composable lambda that uses kind to pick one of five static DashboardActivity
 * content functions and passes it the stored activity, the Composer and the changed flags. Kind 4,
 * and any value outside 0 to 3, goes to onListBackgroundComposed.
 */
package unnamed;

import com.zoho.dashboards.dashboardView.view.DashboardActivity;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class DashboardInvoker2 implements Function2 {
    public final int kind;
    public final DashboardActivity activity;

    public DashboardInvoker2(DashboardActivity dashboardActivity, int i) {
        this.kind = i;
        this.activity = dashboardActivity;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        int variant = this.kind;
        DashboardActivity dashboardActivity = this.activity;
        Composer composer2 = (Composer) composer;
        // Unboxing throws NullPointerException when the second argument is null.
        int changed = (Integer) i;

        switch (variant) {
            case 0:
                return DashboardActivity.composeDashboardContent(dashboardActivity, composer2, changed);
            case 1:
                return DashboardActivity.setupComposeView2(dashboardActivity, composer2, changed);
            case 2:
                return DashboardActivity.validateActionBarContent(dashboardActivity, composer2, changed);
            case 3:
                return DashboardActivity.composeActionBarContent(dashboardActivity, composer2, changed);
            default:
                return DashboardActivity.onListBackgroundComposed(dashboardActivity, composer2, changed);
        }
    }
}
