/*
 * Handles button clicks on an update alert dialog, choosing its behaviour from the action code
 * fixed at construction. Every branch reports a statistic with the alert's updateId. Action 0
 * opens the store, and actions 1 and 2 both record a remind-later. Any other code ignores the
 * update.
 */
package unnamed

import android.content.DialogInterface

class UpdateDialogClickListener(
    private val fragment: AppUpdateAlertFragment,
    private val action: Int
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (action) {
            0 -> {
                // Alert data is re-read for each use and null-asserted, so missing data throws
                // NullPointerException.
                val activity = fragment.requireActivity()
                val alertData = fragment.getAlertData()!!
                AppUpdateManager.openStore(activity, alertData)
                val alertData2 = fragment.getAlertData()
                AppUpdateManager.sendStatistics(alertData2!!.updateId, AppUpdateAction.UPDATE_CLICKED)
                val alertData3 = fragment.getAlertData()
                // When the option is "3", the dialog stays open after the store is opened;
                // otherwise it is dismissed.
                if (alertData3!!.option == "3") {
                    return
                }
                fragment.dismiss()
                return
            }
            1 -> {
                AppUpdateManager.recordRemindMeLater()
                val alertData4 = fragment.getAlertData()
                AppUpdateManager.sendStatistics(alertData4!!.updateId, AppUpdateAction.REMIND_LATER_CLICKED)
                fragment.dismiss()
                return
            }
            2 -> {
                AppUpdateManager.recordRemindMeLater()
                val alertData5 = fragment.getAlertData()
                AppUpdateManager.sendStatistics(alertData5!!.updateId, AppUpdateAction.REMIND_LATER_CLICKED)
                fragment.dismiss()
                return
            }
            else -> {
                AppUpdateManager.ignoreUpdate()
                val alertData6 = fragment.getAlertData()
                AppUpdateManager.sendStatistics(alertData6!!.updateId, AppUpdateAction.IGNORE_CLICKED)
                fragment.dismiss()
                return
            }
        }
    }
}
