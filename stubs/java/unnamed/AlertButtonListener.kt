// Stand-in for the Apptics in-app update SDK's button listener of its unsupported-update alert (outside code that no
// registry serves), as the first-commit AppUpdateObserver sets it. Plain stand-in: only the member Android calls.
package unnamed

import android.content.ContextWrapper
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity

/**
 * The action button of the "install later" alert that AppUpdateObserver shows for an update this version can't take
 * in the app (option "5"): opens the store for [data] from the dialog's activity. [kind] 0 is the only kind shown.
 */
class AlertButtonListener(val data: AppticsAppUpdateAlertData, val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        val activity = generateSequence((dialog as AlertDialog).context) { (it as? ContextWrapper)?.baseContext }
            .firstOrNull { it is FragmentActivity } as FragmentActivity? ?: return
        AppUpdateManager.sendStatistics(data.updateId, AppUpdateAction.UPDATE_CLICKED)
        AppUpdateManager.openStore(activity, data)
    }
}
