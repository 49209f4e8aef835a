package com.zoho.zdcommon.libcontracts

import android.app.Activity
import android.content.Context
import com.zoho.zdcommon.dataModal.ZDUserData
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * The sign-in service the app talks to, one implementation per sign-in SDK. Results come through
 * the callbacks.
 */
interface SSOKit {
    fun initializeSSO(clientId: String?, clientSecret: String?, iamUrl: String?, scopes: String?)

    fun openSignInView(activity: Activity?, showLoginView: Boolean, completionBlock: SSOServiceCallback<Boolean>)

    /**
     * SDKs without a sign-up screen report an error.
     */
    fun openSignUpView(activity: Activity?, completionBlock: SSOServiceCallback<Boolean>) {
        completionBlock.onError(SSOServiceError.GenericError("Sign-up is not available"))
    }

    fun isUserSignedIn(): Boolean

    fun checkAndEnhanceScope(scopes: String?, completionBlock: SSOServiceCallback<Boolean>)

    fun getOAuthToken(completionHandler: SSOServiceCallback<String>)

    /**
     * The current user's token by default; null when it cannot be had.
     */
    suspend fun getTokenWithUserData(userData: ZDUserData?): String? = suspendCoroutine { continuation ->
        getOAuthToken(object : SSOServiceCallback<String> {
            override fun onSuccess(data: String) = continuation.resume(data)
            override fun onError(error: SSOServiceError) = continuation.resume(null)
        })
    }

    fun transformURL(url: String): String

    fun getUserDetails(): ZDUserData?

    fun getUsersList(): List<ZDUserData?>?

    fun setCurrentUser(zuid: String)

    fun signOutUser(completionHandler: SSOServiceCallback<Boolean>)

    fun logoutUser(completionHandler: SSOServiceCallback<Boolean>)

    /**
     * SDKs that cannot close an account report an error.
     */
    fun closeAccount(context: Context, ssoServiceCallback: SSOServiceCallback<Boolean>) {
        ssoServiceCallback.onError(SSOServiceError.GenericError("Closing the account is not available"))
    }

    /**
     * Forgets the signed-in user on this device; by default by logging the user out.
     */
    fun clearUserData() {
        logoutUser(object : SSOServiceCallback<Boolean> {
            override fun onSuccess(data: Boolean) {}
            override fun onError(error: SSOServiceError) {}
        })
    }

    fun handleRedirection(activity: Activity)

    /**
     * Device-management headers to send with each request; none by default.
     */
    fun getMDMHeaders(): Map<String, String> = emptyMap()
}
