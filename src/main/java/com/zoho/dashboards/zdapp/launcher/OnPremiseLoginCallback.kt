/*
 * Handles an on-premise SSO result. Success stores the server URL and client credentials, records
 * OnPremise as the last login target and refreshes data services before the suspending steps run.
 * An error clears the login-in-progress flag and reports a dismissal, not a failure, to the view
 * model.
 */
package com.zoho.dashboards.zdapp.launcher

import androidx.lifecycle.lifecycleScope
import com.zoho.dashboards.zdapp.auth.ZDLoginRedirectState
import com.zoho.dashboards.zdapp.di.ZDAppHost
import kotlinx.coroutines.launch
import unnamed.SsoCallback
import unnamed.SsoError

// On-premise login result: persists the session, then updates the Apptics user and push registration.
private class OnPremiseLoginCallback(
    private val app: ZDAppHost,
    private val auth: ZDLauncherOnPremiseAuthModal,
    private val activity: ZDLauncherActivity
) : SsoCallback<Boolean> {
    override fun onSuccess(data: Boolean) {
        app.onPremiseSession.save(auth.serverUrl, auth.clientId, auth.clientSecret)
        activity.launcherLoginTargetStore.save(ZDLauncherLastLoginTarget.OnPremise)
        app.ssoKitProvider.refreshDataServices()
        // The steps run in the activity's lifecycleScope, so they are cancelled if the activity is
        // destroyed first.
        activity.lifecycleScope.launch {
            activity.updateAppticsUser(app)
            activity.pushPermissionCoordinator.requestThenRegister()
            activity.launcherViewModel.onLoginCompleted()
        }
    }

    override fun onError(error: SsoError) {
        ZDLoginRedirectState.clearLoginInProgress()
        activity.launcherViewModel.onOnPremiseLoginDismissed()
    }
}
