/*
 * Runs the account switch through ZDAccountSwitchCoordinator. An ordinary exception becomes a
 * view-model notification plus an error log instead of reaching the caller.
 */
package com.zoho.dashboards.zdapp.launcher

import com.zoho.dashboards.zdapp.auth.ZDAccountSwitchCoordinator
import com.zoho.dashboards.zdapp.di.ZDAppHost
import java.util.concurrent.CancellationException
import unnamed.GeoChartHelpers
import unnamed.SsoService

internal suspend fun switchToAccount(
    app: ZDAppHost,
    cloudSsoKit: SsoService,
    accountId: String,
    activity: ZDLauncherActivity
) {
    try {
        ZDAccountSwitchCoordinator.switchToAccountAndRestart(app, cloudSsoKit, accountId, activity)
    } catch (caught: CancellationException) {
        // Cancellation is rethrown so the coroutine stops instead of reporting a failed switch.
        throw caught
    } catch (error: Exception) {
        activity.launcherViewModel.onSwitchAccountFailed()
        GeoChartHelpers.logError(error, "ZDLauncherActivity", "switchToAccount failed")
    }
}
