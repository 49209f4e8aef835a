/*
 * Switches the cloud SSO user to another account and restarts the app from the launcher, running
 * the cleanup and setup steps in a fixed order before navigating.
 */
package com.zoho.dashboards.zdapp.auth

import android.app.Activity
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.zdapp.di.ZDAppDataServicesRegistrar
import com.zoho.dashboards.zdapp.di.ZDAppHost
import com.zoho.dashboards.zdapp.navigation.ZDAppNavigator
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import unnamed.SsoService
import unnamed.SessionCloseReasonB

object ZDAccountSwitchCoordinator {

    suspend fun switchToAccountAndRestart(
        app: ZDAppHost,
        cloudSsoKit: SsoService,
        accountId: String,
        from: Activity,
        clearOnPremiseSession: Boolean = false,
    ) {
        // Push registration is dropped before the current user changes; this step is skipped when
        // there is no push runtime.
        app.pushRuntime?.registrar?.unregister()
        cloudSsoKit.setCurrentUser(accountId)
        clearLocalUserData(app, clearOnPremiseSession, SessionCloseReasonB)
        // Metrics use the zuid from the new user's details, or the given id when that zuid is
        // null.
        val resolvedAccountId = cloudSsoKit.getUserDetails()?.zuid ?: accountId
        app.analyticsContract?.appticsImpl?.startMetrics(resolvedAccountId)
        AppProperties.domainURL = null
        ZDAppDataServicesRegistrar.refresh()
        // Navigation and finish touch the activity, so they run on the main thread after all data
        // is reset.
        withContext(Dispatchers.Main) {
            ZDAppNavigator.navigateToLauncher(from)
            from.finish()
        }
    }
}
