// Stand-in for the Apptics in-app update SDK's platform alert (outside code that no registry serves), as the
// first-commit AppUpdateObserver shows it. Plain stand-in: only the members its callers use.
package unnamed

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * The in-app update alert in the platform's alert dialog, which AppUpdateObserver shows for the alert types other
 * than Apptics' own popup (AppUpdateDialogFragment) and Play's in-app flow: the alert's title and text with the
 * popup's update, remind-later and ignore actions. Option "2" drops ignore, "3" also remind-later, and neither can
 * be dismissed; with "3" the alert stays up after update, as the popup does.
 */
class AppUpdateAlertFragment : DialogFragment() {
    fun alertData(): AppticsAppUpdateAlertData = requireArguments().getParcelable("updateData")!!

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val data = alertData()
        val forced = data.option == "2" || data.option == "3"
        val builder = AlertDialog.Builder(requireActivity()).setTitle(data.featureTitle).setMessage(data.features)
            .setPositiveButton(data.updateNowText, null)
        if (data.option != "3") {
            builder.setNegativeButton(data.remindMeLaterText) { _, _ ->
                AppUpdateManager.recordRemindMeLater()
                AppUpdateManager.sendStatistics(data.updateId, AppUpdateAction.REMIND_LATER_CLICKED)
            }
        }
        if (!forced) {
            builder.setNeutralButton(data.neverAgainText) { _, _ ->
                AppUpdateManager.ignoreUpdate()
                AppUpdateManager.sendStatistics(data.updateId, AppUpdateAction.IGNORE_CLICKED)
            }
        }
        isCancelable = !forced
        val dialog = builder.create()
        // Set once shown, so that option "3" keeps the alert up after update.
        dialog.setOnShowListener {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener {
                AppUpdateManager.openStore(requireActivity(), data)
                AppUpdateManager.sendStatistics(data.updateId, AppUpdateAction.UPDATE_CLICKED)
                if (data.option != "3") dialog.dismiss()
            }
        }
        return dialog
    }
}
