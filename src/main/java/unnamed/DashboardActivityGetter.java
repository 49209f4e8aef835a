/*
 * Wraps one no-argument action on a DashboardActivity so it can be passed as a Function0. invoke
 * calls the static DashboardActivity method that kind selects, passes the stored activity, and
 * returns that method's result unchanged.
 */
package unnamed;

import com.zoho.dashboards.dashboardView.view.DashboardActivity;

import kotlin.jvm.functions.Function0;

public final class DashboardActivityGetter implements Function0 {
	public final int kind;
	/**
	 * The activity handed to every branch of invoke.
	 */
	public final DashboardActivity decoder;

	public DashboardActivityGetter(DashboardActivity activity, int kind) {
		this.kind = kind;
		this.decoder = activity;
	}

	@Override
	public final Object invoke() {
		int kind = this.kind;
		DashboardActivity activity = this.decoder;
		// Kinds 0 to 11 each map to one method. Kind 12 and any other value, negatives included,
		// run onErrorViewRetryClicked.
		switch (kind) {
			case 0:
				return DashboardActivity.onPropertiesRefreshed(activity);
			case 1:
				return DashboardActivity.onErrorViewDismissed(activity);
			case 2:
				return DashboardActivity.onActionBarComposeDismissed(activity);
			case 3:
				return DashboardActivity.onActionBarItemClicked(activity);
			case 4:
				return DashboardActivity.onComposeCaptureDone(activity);
			case 5:
				return DashboardActivity.onResumeHandlersRun(activity);
			case 6:
				return DashboardActivity.invokeUpdateQuickFilterView(activity);
			case 7:
				return DashboardActivity.createPresenterDelegate(activity);
			case 8:
				return DashboardActivity.createItemTouchHelperDelegate(activity);
			case 9:
				return DashboardActivity.isComposeReadyCheck(activity);
			case 10:
				return DashboardActivity.onActionBarDrawerOpened(activity);
			case 11:
				return DashboardActivity.onComposeTabSelected(activity);
			default:
				return DashboardActivity.onErrorViewRetryClicked(activity);
		}
	}
}
