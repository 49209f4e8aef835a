package com.zoho.dashboards.zdapp.auth

import com.zoho.dashboards.zdapp.launcher.ZDAuthCheckerProtocol

/** Launcher auth: signed in when exactly one of the cloud and on-premise SSOKit instances has a user. */
class ZDAuthChecker(
    private val ssoKitProvider: ZDSSOKitProvider,
) : ZDAuthCheckerProtocol {
    override suspend fun isUserSignedIn(): Boolean {
        val cloudUp = ssoKitProvider.getSSOKit(isOnPremise = false).isUserSignedIn()
        val onPremUp = ssoKitProvider.getSSOKit(isOnPremise = true).isUserSignedIn()
        // True only when exactly one instance has a user; both or neither counts as signed out.
        return (cloudUp && !onPremUp) || (!cloudUp && onPremUp)
    }
}
