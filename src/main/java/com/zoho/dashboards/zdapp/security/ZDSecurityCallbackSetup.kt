package com.zoho.dashboards.zdapp.security

import com.zoho.dashboards.zdapp.auth.ZDSSOKitProvider
import com.zoho.dashboards.zdapp.auth.clearLocalUserData
import com.zoho.dashboards.zdapp.di.ZDAppHost
import com.zoho.dashboards.zdapp.privacy.ZDPrivacyConsentController
import com.zoho.zdsecurity.SecurityActionCallback
import com.zoho.zdsecurity.SecurityBaseActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import unnamed.LogHolder
import unnamed.SsoCallback
import unnamed.SsoError
import unnamed.SsoService

private const val LOG_TAG = "ZDSecurityCallbackSetup"

/** Supervised scope in which the local cleanup after a security logout runs. */
private val securityCallbackScope =
    CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

/**
 * Registers the security library's logout callback. When exactly one tenant kit reports a
 * signed-in user, that session is logged out and local data is cleared before completing;
 * otherwise the callback completes right away.
 */
fun installSecurityActionCallback(app: ZDAppHost) {
    SecurityBaseActivity.securityActionCallback =
        object : SecurityActionCallback {

            override fun onSecurityLogoutRequired(onComplete: () -> Unit) {
                val provider: ZDSSOKitProvider = app.ssoKitProvider
                val lightKit = provider.getSSOKit(false)
                val darkKit = provider.getSSOKit(true)
                val lightSignedIn = lightKit.isUserSignedIn()
                val darkSignedIn = darkKit.isUserSignedIn()
                // When both or neither tenants are signed in, it is unclear which session to end,
                // so nothing is logged out.
                when {
                    // Only one tenant signed in: log it out, then clear local data.
                    lightSignedIn && !darkSignedIn -> logoutThenClear(app, lightKit, false, onComplete)
                    // clearOnPremiseSession follows the flag passed to getSSOKit, so it is true
                    // only for darkKit.
                    darkSignedIn && !lightSignedIn -> logoutThenClear(app, darkKit, true, onComplete)

                    // Neither or both tenants signed in: complete without logging out.
                    else -> onComplete()
                }
            }
        }
}

/**
 * Clears local user data and cached privacy consent in [securityCallbackScope], logging a
 * failed clear, and always invokes [onComplete] afterwards, even if a step throws.
 */
private fun clearLocalThenComplete(app: ZDAppHost, clearOnPremiseSession: Boolean, onComplete: () -> Unit) {
    securityCallbackScope.launch {
        try {
            // A failed clear is only logged. Privacy consent is still cleared and onComplete still
            // runs.
            clearLocalUserData(app, clearOnPremiseSession)
                .onFailure {
                    LogHolder.logger.tag(LOG_TAG)
                    LogHolder.logger.log("security clearLocalUserData failed: ${it.message}")
                }
            ZDPrivacyConsentController.clearForLogout()
        } finally {
            // Runs even if clearing throws, so the security library is always told the cleanup has
            // finished.
            onComplete()
        }
    }
}

/**
 * Logs out [ssoKit], then clears local state with [clearOnPremiseSession] whether or not the
 * logout succeeded.
 */
private fun logoutThenClear(app: ZDAppHost, ssoKit: SsoService, clearOnPremiseSession: Boolean, onComplete: () -> Unit) {
    // The logout result decides only what gets logged. Local data is cleared in both cases.
    ssoKit.logoutUser(
        object : SsoCallback<Boolean> {
            override fun onSuccess(data: Boolean) = clearLocalThenComplete(app, clearOnPremiseSession, onComplete)

            override fun onError(error: SsoError) {
                LogHolder.logger.tag(LOG_TAG)
                LogHolder.logger.log("security logout SSO failed: $error — clearing local data anyway")
                clearLocalThenComplete(app, clearOnPremiseSession, onComplete)
            }
        },
    )
}
