// Stand-in for the Apptics in-app update SDK's cancel listener of its unsupported-update alert (outside code that no
// registry serves), as the first-commit AppUpdateObserver sets it. Plain stand-in: only the member Android calls.
package unnamed

import android.content.DialogInterface

/**
 * Cancelling the alert that AppUpdateObserver shows for an update this version can't take in the app (options "4"
 * and "5"): it is not shown again ("nonSupportedUpdateAlertCancelled", which the observer reads), and the ignore is
 * sent with the update statistics.
 */
class AlertCancelListener(val data: AppticsAppUpdateAlertData) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface) {
        AppUpdateManager.appUpdateModule.prefs.edit().putBoolean("nonSupportedUpdateAlertCancelled", true).apply()
        AppUpdateManager.sendStatistics(data.updateId, AppUpdateAction.NON_SUPPORTED_UPDATED_ALERT_IGNORED)
    }
}
