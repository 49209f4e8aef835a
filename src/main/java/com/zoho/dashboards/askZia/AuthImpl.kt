/*
 * Adapts the app's session layer to the Ask Zia auth interface. Tokens arrive asynchronously from
 * the session helper and are handed to the caller's callback. The invalid-OAuth logout check is
 * delegated to the session helper. Request URLs are rewritten according to whether a cloud or an
 * on-premise user is signed in.
 */
package com.zoho.dashboards.askZia

import android.content.Context
import com.zoho.dashboards.common.AppDelegate
import com.zoho.dashboards.common.SessionHelperFunctions
import com.zoho.ask.zia.analytics.TokenFetchCallback as TokenCallback
import com.zoho.ask.zia.analytics.ZiaAuthAdapter as AuthProvider
import com.zoho.ask.zia.analytics.CurrentUserData

class AuthImpl : AuthProvider{
    override fun getTokenWithCallback(context: Context?, callback: TokenCallback?) {
        // The second value the session helper reports is ignored, and a null token is passed on to
        // the callback as it is.
        SessionHelperFunctions.getOauthToken { value, _ ->
            onTokenReceived(
                callback,
                value
            )
        }
    }

    private fun onTokenReceived(callback: TokenCallback?, value: String?) {
        callback?.onTokenFetched(value)
    }

    override fun getCurrentUser(context: Context?): CurrentUserData {
        val ssoImplementation = AppDelegate.zdFeatureImpl.getSSOImplementation(false)
        ssoImplementation.getUserDetails()
        return CurrentUserData()
    }

    override fun checkAndLogOut(context: Context?) {
        SessionHelperFunctions.checkAndLogoutUserDuringInvalidOAuth { value ->
            onLogOutChecked(value)
        }
    }

    private fun onLogOutChecked(loggedOut: Boolean) {
        // Nothing to do once the check has run
    }

    override fun getToken(context: Context?): String {
        return ""
    }

    override fun getTransformedURl(context: Context?, orgURL: String): String {
        // Cloud users get the SSO-transformed URL, or the original URL when the transform returns
        // null; on-premise users get the last stored host instead of the original URL.
        if(SessionHelperFunctions.isCloudUserSignedIn())
            return AppDelegate.zdFeatureImpl.getSSOImplementation(false).transformURL(orgURL) ?: orgURL
        else if(SessionHelperFunctions.isOnPremiseUserSignedIn())
            return SessionHelperFunctions.lastOnPermiseHost
        return ""
    }
}
