/*
 * Handles the result of a sign-out request. On success it clears local user state, then opens the
 * launcher and finishes the activity. A failure at either stage is only logged, and the user stays
 * on the settings screen.
 */
package com.zoho.dashboards.zdapp.settings

import androidx.lifecycle.lifecycleScope
import com.zoho.dashboards.zdapp.navigation.ZDAppNavigator
import kotlinx.coroutines.launch
import unnamed.AppLog
import unnamed.SsoCallback
import unnamed.SsoError

class SignOutCallback(
    private val activity: ZDSettingsActivity,
) : SsoCallback<Boolean> {
    override fun onSuccess(data: Boolean) {
        // The Boolean result is not checked. The work runs in the activity's lifecycle scope, so
        // it is cancelled if the activity is destroyed first.
        activity.lifecycleScope.launch {
            activity.clearLocalUserState().fold(
                onSuccess = {
                    ZDAppNavigator.navigateToLauncher(activity)
                    activity.finish()
                },
                onFailure = { cause ->
                    val logger = AppLog.logger
                    logger.tag("ZDSettingsActivity")
                    logger.error("signOut local clear failed: ${cause.message}")
                },
            )
        }
    }

    override fun onError(error: SsoError) {
        val logger = AppLog.logger
        logger.tag("ZDSettingsActivity")
        logger.error("signOut failed: $error")
    }
}
