/*
 * Routes a click to one of sixteen handlers, chosen by the id given at construction, with target
 * cast to the type that handler needs. The id and target must be paired correctly, because a
 * mismatch only surfaces as a ClassCastException when the view is clicked. Most branches pass the
 * target and the clicked view to a static handler. Some finish an activity directly, one hides the
 * view and closes a colour picker, and id 13 opens a data-centre picker sheet.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.zoho.accounts.zohoaccounts.ProfileCropActivity;
import com.zoho.accounts.zohoaccounts.WebViewActivity;
import com.zoho.apptics.feedback.ui.IZAFeedbackDiagnosticsActivity;
import com.zoho.apptics.feedback.ui.IZAImageAnnotationActivity;
import com.zoho.apptics.ui.AppticsAnalyticsSettingsActivity;
import com.zoho.dashboards.common.BaseActivity;
import com.zoho.dashboards.common.DashboardsWebViewActivity;
import com.zoho.dashboards.common.DialogUtils;
import com.zoho.dashboards.common.SimpleCustomSnackbar;
import com.zoho.dashboards.dashboardView.new_.ZDInteractiveViewHandler;
import com.zoho.dashboards.dashboardView.new_.ZDashMapView;
import com.zoho.dashboards.reportView.AxisSwapPicker;
import com.zoho.dashboards.reportView.CombinationSelectionAdapter;
import com.zoho.dashboards.reportView.ReportViewActivity;
import com.zoho.dashboards.settingView.aboutView.AboutViewFragment;

public final class ViewClickRouter implements View.OnClickListener {
    public final int id;
    public final Object target;

    public ViewClickRouter(Object target, int id) {
        this.id = id;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Any id outside 0 to 14, including negatives, reaches the default branch and treats
        // target as a ZDashMapView.
        switch (this.id) {
            case 0:
                AboutViewFragment.handleBackClick((AboutViewFragment) this.target, view);
                break;
            // Cases 1, 7 and 8 close the activity directly without calling any helper.
            case 1:
                ((AppticsAnalyticsSettingsActivity) this.target).finish();
                break;
            case 2:
                AxisSwapPicker.onCancelClick((AxisSwapPicker) this.target, view);
                break;
            case 3:
                BaseActivity.navigateBack((BaseActivity) this.target, view);
                break;
            case 4:
                CombinationSelectionAdapter.onAllSelectionClick((CombinationSelectionAdapter) this.target, view);
                break;
            case 5:
                DashboardsWebViewActivity.onBackIconClicked((DashboardsWebViewActivity) this.target, view);
                break;
            case 6:
                DialogUtils.Companion.dismissOnClick((AlertDialogHost) this.target, view);
                break;
            case 7:
                ((IZAFeedbackDiagnosticsActivity) this.target).finish();
                break;
            case 8:
                ((IZAImageAnnotationActivity) this.target).finish();
                break;
            case 9:
                ProfileCropActivity profileCropActivity = (ProfileCropActivity) this.target;
                // Result code 0 equals Activity.RESULT_CANCELED; the activity hands back its own
                // launch intent before it finishes.
                profileCropActivity.setResult(0, profileCropActivity.getIntent());
                profileCropActivity.finish();
                break;
            case 10:
                ReportViewActivity.onErrorRefreshClick((ReportViewActivity) this.target, view);
                break;
            case 11:
                HandDrawNoteFragment fragment = (HandDrawNoteFragment) this.target;
                // 8 is View.GONE, so the tapped view is hidden first, then the colour picker is
                // closed with false.
                view.setVisibility(8);
                fragment.finishColorPicker(false);
                break;
            case 12:
                SimpleCustomSnackbar.Companion.dismissSnackbar((SimpleCustomSnackbar) this.target, view);
                break;
            case 13:
                WebViewActivity activity = (WebViewActivity) this.target;
                // The activity's urlFor value is handed to the sheet as an int in its arguments
                // Bundle.
                int urlFor = activity.urlFor;
                // A new sheet is built on every click, so repeated taps each create and show a
                // separate instance.
                DcSwitchBottomSheet dcSwitchBottomSheet = new DcSwitchBottomSheet();
                Bundle bundle = new Bundle();
                bundle.putInt("com.zoho.accounts.url_for", urlFor);
                dcSwitchBottomSheet.setArguments(bundle);
                dcSwitchBottomSheet.isCancellable = true;
                // The sheet can be cancelled, and its listener is bound to this same activity.
                // The data-centre choice (ActivityActionLambda kind 15, as a plain lambda): the chosen entry's base URL
                // (trimmed) and the entry become the sign-in config's, as BottomSheetHostActivity's sheet states it.
                dcSwitchBottomSheet.listener = selection -> {
                    DataCenterEntry entry = (DataCenterEntry) selection;
                    com.zoho.accounts.zohoaccounts.IAMConfig config = com.zoho.accounts.zohoaccounts.IAMConfig.instance;
                    // Surrounding whitespace is trimmed from the base URL; both assignments change
                    // the one static config instance, so later readers of that instance see the
                    // new data centre.
                    config.baseUrl = entry.dataCenter.getBaseUrl().trim();
                    config.currentDataCenter = entry;
                    return kotlin.Unit.INSTANCE;
                };
                dcSwitchBottomSheet.show(activity.getSupportFragmentManager(),
                        "dc_switch_bottom_sheet");
                break;
            case 14:
                ZDInteractiveViewHandler.hideViewOnClick((ZDInteractiveViewHandler) this.target, view);
                break;
            default:
                ZDashMapView.performItemClick((ZDashMapView) this.target, view);
                break;
        }
    }
}
