/*
 * Routes a two-argument callback by variant. Variants 0 and 1 pass the target and both arguments
 * to DashboardChartData callbacks. Any other variant treats the second argument as an Executor and
 * runs a SwitchRunnable on it.
 */
package unnamed;

import com.zoho.dashboards.dataModals.DashboardChartData;

import java.util.concurrent.Executor;
import java.util.function.BiConsumer;

public final class DashboardChartConsumer implements BiConsumer {
    public final Object target;
    public final int variant;

    @Override
    public final void accept(Object first, Object second) {
        switch (this.variant) {
            case 0:
                DashboardChartData.handleColorSchemeCallback((ColorSchemeLambda) this.target, first, second);
                return;
            case 1:
                DashboardChartData.handleDispatchCallback((DispatchCallback) this.target, first, second);
                return;
            // The casts here require first to be a CallbackTarget and target to be an
            // AlertDialog.Builder.
            default:
                ((Executor) second).execute(new SwitchRunnable(12, (CallbackTarget) first, (androidx.appcompat.app.AlertDialog.Builder) this.target));
                return;
        }
    }

    public DashboardChartConsumer(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }
}
