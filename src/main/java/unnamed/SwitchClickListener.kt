/*
 * Routes every click through one listener: kind selects the action, and target and argument are
 * cast to the types that action expects, so a mismatched pair throws ClassCastException on click,
 * not at construction. Kind 0 switches to the tapped profile, kind 1 acts on an update alert, and
 * most other kinds forward target, argument and the view to a static handler. Kinds outside 0 to
 * 13, negative ones included, go to the else branch.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.NumberPicker

import com.zoho.accounts.zohoaccounts.PhotoCropView
import com.zoho.accounts.zohoaccounts.ProfileCropActivity
import com.zoho.apptics.feedback.ui.IZAFeedbackActivity
import com.zoho.dashboards.ZiaInsights.ZiaInsights
import com.zoho.dashboards.common.DialogUtils
import com.zoho.dashboards.components.zdGlobalMore.ZDGlobalMoreViewState
import com.zoho.dashboards.dashboardView.new_.ZDashViewHolder
import com.zoho.dashboards.dashboardView.new_.ZDashWebProvider
import com.zoho.dashboards.dataModals.DashboardsChartType
import com.zoho.dashboards.reportView.AxisSwapPicker
import com.zoho.dashboards.reportView.CombinationSelectionAdapter
import com.zoho.dashboards.reportView.MyCustomDialogFragment
import com.zoho.dashboards.reportView.viewHandlers.ChartsViewHandler
import com.zoho.dashboards.reportView.viewHandlers.MapViewHandler

import kotlin.jvm.internal.Ref

class SwitchClickListener(val kind: Int, val target: Any, val argument: Any) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val adapter = target as UserProfileAdapter
                val user = argument as UserProfile
                // A profile with a lastSource is switched directly through AccountStore; without
                // one, the switch goes through the adapter's callback sheet.
                if (user.lastSource != null) {
                    AccountStore.getInstance(adapter.context as Context)
                        .switchTo(user, user.lastSource, ProfileCallbackProxy(adapter, 0))
                } else {
                    // The cast is nullable, so a missing callback makes the click do nothing.
                    val bridge = adapter.callback as ProfileSwitchCallback?
                    if (bridge != null) {
                        val zaAccounts = bridge.switchOwner as ProfileSheet
                        // dismissable is cleared before dismissAllowingStateLoss, which dismisses
                        // even if the fragment's state is already saved.
                        zaAccounts.dismissable = false
                        zaAccounts.dismissAllowingStateLoss()
                        val sdk = zaAccounts.sdk
                        val activity = zaAccounts.requireActivity()
                        val store = zaAccounts.store
                        val zUser = sdk.getExistingUser(user.zuid)
                        // An unknown zuid reports ErrorCode.no_user to the store when one exists;
                        // with a null store the failure is silent.
                        if (zUser == null) {
                            if (store != null) {
                                store.onError(ErrorCode.no_user)
                            }
                        } else {
                            // The store is published on AccountManager before either lock or login
                            // runs.
                            AccountManager.store = store

                            //  a switch to an sso account
                            if (zUser.isSsoAccount && !zUser.isCurrentUser) {

                                // Only SSO accounts that are not current go through lockOperation;
                                // the third argument is false when the lock is enabled and true
                                // otherwise, whatever lockStatus holds.
                                if (zUser.isLockEnabled) {
                                    sdk.lockOperation(activity, zUser, false)
                                } else {
                                    //lockStatus equals to true
                                    if (zUser.lockStatus == "true") {
                                        sdk.lockOperation(activity, zUser, true)
                                    } else {
                                        sdk.lockOperation(activity, zUser, true)
                                    }
                                }
                            } else {
                                // Non-SSO accounts, and the current SSO account, log in through
                                // multiSwitchLogin with the same store.
                                sdk.multiSwitchLogin(zUser, store)
                            }
                        }
                    }
                }
            }
            1 -> {
                val fragment = target as AppUpdateAlertFragment
                val dialog = argument as AlertDialogHost
                // The store is opened and UPDATE_CLICKED is sent for the alert's updateId before
                // the dismiss check runs.
                AppUpdateManager.openStore(fragment.requireActivity(), fragment.alertData())
                AppUpdateManager.sendStatistics(
                    fragment.alertData().updateId,
                    AppUpdateAction.UPDATE_CLICKED
                )
                // option "3" keeps the dialog open
                if (fragment.alertData().option != "3") {
                    dialog.dismiss()
                }
            }
            // Kinds 2 to 5, 7, 9, 10 and 13 hand target, argument and the clicked view to a static
            // handler.
            2 -> AxisSwapPicker.onDoneClick(target as AxisSwapPicker, argument as NumberPicker, v)
            3 -> ChartsViewHandler.runSetupViewsCallback(target as ChartsViewHandler, argument as Ref.ObjectRef<*>, v)
            4 -> ChartsViewHandler.onSetupViewsDialogClick(target as ChartsViewHandler, argument as MyCustomDialogFragment, v)
            5 -> CombinationSelectionAdapter.onComboItemClick(target as CombinationSelectionAdapter, argument as DashboardsChartType, v)   // Combination selection adapter
            6 -> {
                    // Unlike kind 0, callback is cast to a non-null type, so a null callback
                    // throws instead of being skipped.
                    val adapter = target as UserProfileAdapter
                    val entry = argument as ListEntry
                    (adapter.callback as EntryCallback).invoke(entry)
                }
            7 -> DialogUtils.onPositiveClick(target as Function0<*>, argument as AlertDialogHost, v)
            8 -> {
                val activity = target as IZAFeedbackActivity
                val attachment = argument as FeedbackAttachment
                activity.viewModel.d.remove(attachment)
                activity.r(activity.attachmentHeader, activity.attachmentsList)
            }
            9 -> MapViewHandler.onSetupViewsDialogClick(target as MapViewHandler, argument as MyCustomDialogFragment, v)
            10 -> MapViewHandler.runSetupViewsCallback(target as MapViewHandler, argument as Ref.ObjectRef<*>, v)
            11 -> {
                val cropView = target as PhotoCropView
                val activity = argument as ProfileCropActivity
                // fail fast if the crop result is missing
                cropView.bitmap!!
                CropResultHolder
                cropView.imageCoordinates!!
                // RESULT_OK is set only after both non-null checks pass, returning the activity's
                // own launch intent as data before finish.
                activity.setResult(Activity.RESULT_OK, activity.intent)
                activity.finish()
            }
            12 -> {
                // The wrapped listener runs with the same view before the snackbar's dismiss is
                // dispatched with 1.
                val snackbar = target as ZiaSnackbar
                (argument as View.OnClickListener).onClick(v)
                snackbar.dispatchDismiss(1)
            }
            13 -> ZDashViewHolder.onReportHeaderClick(
                target as ZDashWebProvider,
                argument as ZDashViewHolder,
                v
            )
            else -> ZiaInsights.invoke(target as ZiaInsights, argument as ZDGlobalMoreViewState, v)
        }
    }
}
