/*
 * Handles a tap on one of the update dialog's buttons, with the action code fixed when the
 * listener is built: 0 takes the update path, 1 the ignore path and any other value the
 * remind-later path. Each path reads the dialog's state, passes its updateId and a matching
 * AppUpdateAction to AppUpdateManager.sendStatistics, and usually closes the dialog.
 */
package unnamed

import android.view.View

import androidx.fragment.app.FragmentManager

class AppUpdateClickListener(val fragment: AppUpdateDialogFragment, val action:Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(action){
            // Update
            0 ->{
                val appUpdateModule = AppUpdateManager.appUpdateModule
                AppUpdateManager.sendStatistics(fragment.state.updateId, AppUpdateAction.UPDATE_CLICKED)
                // Only alertType 2 goes through startImmediateUpdate; every other value opens the
                // store with the whole dialog state.
                if(fragment.state.alertType== 2){
                    AppUpdateManager.startImmediateUpdate(fragment.requireActivity())
                }else{
                    AppUpdateManager.openStore(fragment.requireActivity(),fragment.state)
                }
                // When option is "3" the dialog stays on screen after an update tap, so the button
                // can be pressed again; any other option closes it.
                if (fragment.state.option != "3") {
                    fragment.dismiss()
                    val manager = fragment.requireActivity().supportFragmentManager
                    // Flag 1 is POP_BACK_STACK_INCLUSIVE, so the entry named "appUpdateAlert" is
                    // popped along with everything above it.
                    manager.popBackStack("appUpdateAlert", 1)
                }
            }
            // Ignore
            1 ->{
                fragment.dismiss()
                val manager: FragmentManager = fragment.requireActivity().supportFragmentManager
                manager.popBackStack("appUpdateAlert", 1)
                val appUpdateModule = AppUpdateManager.appUpdateModule
                AppUpdateManager.ignoreUpdate()
                AppUpdateManager.sendStatistics(fragment.state.updateId, AppUpdateAction.IGNORE_CLICKED)
            }
            // Remind later
            else ->{
                fragment.dismiss()
                val manager = fragment.requireActivity().supportFragmentManager
                manager.popBackStack("appUpdateAlert", 1)
                val appUpdateModule = AppUpdateManager.appUpdateModule
                AppUpdateManager.recordRemindMeLater()
                AppUpdateManager.sendStatistics(fragment.state.updateId, AppUpdateAction.REMIND_LATER_CLICKED)
            }
        }
    }
}
