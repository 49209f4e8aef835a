/*
 * Handles the result of a close-account request. On success it clears the local user state, then
 * opens the launcher and finishes the activity. On error it only logs.
 */
package com.zoho.dashboards.zdapp.settings

import androidx.lifecycle.lifecycleScope
import com.zoho.dashboards.zdapp.navigation.ZDAppNavigator
import kotlinx.coroutines.launch
import unnamed.Logger2
import unnamed.SsoCallback
import unnamed.SsoError

/**
 * Callback for the close-account request.
 */
internal class CloseAccountCallback(
    private val activity: ZDSettingsActivity
) : SsoCallback<Boolean> {
    override fun onSuccess(result: Boolean) {
        activity.lifecycleScope.launch {
            // If clearing the local state fails, the failure is logged and the launcher still
            // opens.
            activity.clearLocalUserState()
                .onFailure { cause ->
                    Logger2.tag("ZDSettingsActivity").d("closeAccount local clear failed: " + cause.message)
                }
            ZDAppNavigator.navigateToLauncher(activity)
            activity.finish()
        }
    }

    override fun onError(error: SsoError) {
        Logger2.tag("ZDSettingsActivity").d("closeAccount failed: " + error)
    }
}
