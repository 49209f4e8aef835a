/*
 * Implements SsoService with no signed-in user and no data. Sign-in and scope checks fail through
 * onError with a message, OAuth token requests fail with NotAuthenticated, sign-out and logout
 * report success at once, and the remaining members do nothing or return null, empty values or
 * their input. Because isUserSignedIn is false, an on-premise refresh that gets this object
 * returns null before any network call.
 */
package com.zoho.dashboards.zdapp.auth

import android.app.Activity
import android.content.Context
import unnamed.SsoCallback
import unnamed.SsoException
import unnamed.SsoService
import unnamed.UserDetails

/**
 * A no-op SsoService used while SSO is not configured.
 */
object ZDStubSSOKit : SsoService {

    override fun initializeSSO(clientId: String?, clientSecret: String?, iamUrl: String?, scopes: String?) {
    }

    override fun openSignInView(activity: Activity, showLoginView: Boolean, completionBlock: SsoCallback<Boolean>) {
        completionBlock.onError(SsoException.ErrorWithMessage("SSO not yet configured for this variant"))
    }

    override fun setCurrentUser(zuid: String) {
    }

    /**
     * Reports success immediately, so sign-out flows finish even though there is no session.
     */
    override fun signOutUser(completionHandler: SsoCallback<Boolean>) {
        completionHandler.onSuccess(true)
    }

    override fun closeAccount(activity: Context, completionHandler: SsoCallback<Boolean>) {
    }

    override fun logoutUser(completionHandler: SsoCallback<Boolean>) {
        completionHandler.onSuccess(true)
    }

    override fun getUserDetails(): UserDetails? = null

    suspend fun getTokenWithUserData(context: UserDetails): String = ""

    override fun getOAuthToken(completionHandler: SsoCallback<String>) {
        completionHandler.onError(SsoException.NotAuthenticated)
    }

    override fun getMDMHeaders(): Map<String, String> = emptyMap()

    /**
     * A null server URL makes base URL resolution return null.
     */
    override fun getServerBaseUrl(): String? = null

    /**
     * Returns the URL unchanged, so Contacts host resolution keeps its default host.
     */
    override fun transformURL(url: String): String = url

    override fun handleRedirection(activity: Activity) {
    }

    override fun openSignUpView(activity: Activity, completionBlock: SsoCallback<Boolean>) {
    }

    override fun getUsersList(): List<UserDetails>? = null

    override fun checkAndEnhanceScope(scopes: String, completionBlock: SsoCallback<Boolean>) {
        completionBlock.onError(SsoException.ErrorWithMessage("SSO not yet configured"))
    }

    override fun clearUserData() {
    }

    override fun isUserSignedIn(): Boolean = false

}
