package unnamed

import android.app.Activity
import android.content.Context
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * The sign-in service the app talks to (one for the cloud accounts, one for on-premise servers).
 * Every request reports through its [SsoCallback]: Boolean results tell whether the step
 * succeeded, [getOAuthToken] hands over the access token.
 */
interface SsoService {
    fun initializeSSO(consumerKey: String?, consumerSecret: String?, serverUrl: String?, scopes: String?)

    fun openSignInView(activity: Activity, shouldNavigate: Boolean, callBack: SsoCallback<Boolean>)

    fun openSignUpView(activity: Activity, callback: SsoCallback<Boolean>)

    fun isUserSignedIn(): Boolean

    fun checkAndEnhanceScope(scopes: String, callback: SsoCallback<Boolean>)

    fun getOAuthToken(callback: SsoCallback<String>)

    /** [url] rewritten for the signed-in user's data centre; null when it cannot be. */
    fun transformURL(url: String): String?

    fun getUserDetails(): UserDetails?

    fun getUsersList(): List<UserDetails?>?

    fun setCurrentUser(zuid: String)

    fun signOutUser(callback: SsoCallback<Boolean>)

    fun logoutUser(callback: SsoCallback<Boolean>)

    fun closeAccount(context: Context, callback: SsoCallback<Boolean>)

    /** Forgets the signed-in user's data on this device. */
    fun clearUserData()

    fun handleRedirection(activity: Activity)

    /** Device-management headers to send with each request. */
    fun getMDMHeaders(): Map<String, String>

    /** The base URL of the sign-in server (on-premise); null when there is none. */
    fun getServerBaseUrl(): String?

    /**
     * The headers that authenticate a request as the signed-in user: the device-management headers
     * and `Authorization: Zoho-oauthtoken <token>`; null when no token could be had.
     */
    suspend fun getAuthHeader(): Map<String, String>? = suspendCoroutine { cont ->
        getOAuthToken(object : SsoCallback<String> {
            override fun onSuccess(data: String) {
                cont.resume(getMDMHeaders() + ("Authorization" to "Zoho-oauthtoken $data"))
            }

            override fun onError(error: SsoError) {
                cont.resume(null)
            }
        })
    }
}
