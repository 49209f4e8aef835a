/*
 * Wipes stored on-premise login state after validation rejects a server: the session, the saved
 * build number and the older static credential fields.
 */
package com.zoho.dashboards.zdapp.launcher

import com.zoho.dashboards.common.CustomTrustManager
import com.zoho.dashboards.common.SessionHelperFunctions
import com.zoho.dashboards.zdapp.di.ZDAppHost
import com.zoho.dashboards.zdapp.di.network.clearOnPremiseServerBuildNumber

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Clears all on-premise credentials after validation has already rejected a host. */
internal suspend fun clearOnPremiseCredentialsAfterValidationFailure(app: ZDAppHost) {
    // All the steps run on the main dispatcher, so the caller suspends until the whole clear has
    // finished.
    withContext(Dispatchers.Main) {
        app.onPremiseSession.clear()
        clearOnPremiseServerBuildNumber()
        clearLegacyActiveOnPremiseCredentials()
    }
}

private fun clearLegacyActiveOnPremiseCredentials() {
    SessionHelperFunctions.onPermiseClientId = ""
    SessionHelperFunctions.onPermiseClientSecret = ""
    SessionHelperFunctions.onPermiseHost = ""
    CustomTrustManager.setOnPremiseHost("")
}
