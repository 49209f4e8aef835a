package unnamed;

import com.zoho.dashboards.dashboardView.view.DashboardActivity;
import com.zoho.dashboards.dataModals.DashboardProperties;

import kotlin.jvm.functions.Function1;

/**
 * Adapts one of thirteen DashboardActivity static callbacks to a one-argument Kotlin function,
 * chosen by an index fixed at construction. invoke casts its argument to the type that callback
 * expects and returns the callback's result.
 */
public final class DashboardActivityAction implements Function1 {
    /**
     * Values 0 to 11 pick a specific handler; any other value, negatives included, goes to
     * onComposeIndexChanged.
     */
    public final int index;
    public final DashboardActivity activity;

    public DashboardActivityAction(DashboardActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object source) {
        DashboardActivity activity = this.activity;
        // Each cast must match the observed value's type, so index 3 given a Boolean fails with
        // ClassCastException.
        switch (index) {
            case 0:
                return DashboardActivity.relayObserverValue(activity, (Boolean) source);
            case 1:
                return DashboardActivity.onDashboardFlagObserved(activity, (Boolean) source);
            case 2:
                return DashboardActivity.onRefreshFlagObserved(activity, (Boolean) source);
            case 3:
                return DashboardActivity.onDashboardPropertiesObserved(activity, (DashboardProperties) source);
            case 4:
                return DashboardActivity.onPropertiesChanged(activity, (DashboardProperties) source);
            case 5:
                return DashboardActivity.onIntegerObserved(activity, (Integer) source);
            case 6:
                return DashboardActivity.onFlagObserved(activity, (Boolean) source);
            case 7:
                return DashboardActivity.onSecondIntegerObserved(activity, (Integer) source);
            case 8:
                return DashboardActivity.onPresenterFlagObserved(activity, (Boolean) source);
            case 9:
                return DashboardActivity.onLoadingFlagObserved(activity, (Boolean) source);
            case 10:
                return DashboardActivity.onBooleanObserved(activity, (Boolean) source);
            case 11:
                return DashboardActivity.onComposeTabIndexSelected(activity, (Integer) source);
            default:
                return DashboardActivity.onComposeIndexChanged(activity, (Integer) source);
        }
    }
}
