/*
 * Stand-in for the sign-in SDK's IAMOAuth2SDKImpl (an outside sign-in service that no registry
 * serves). It signs a user in without a browser at the local server that the setting
 * LocalServerSetting (system property "zd.local.server") names, never a fixed address: the server
 * confirms the user, and the token handed out carries the user's zuid, which is how the local
 * server tells who is asking. Users and tokens are kept in the app's preferences. transformURL
 * maps the cloud hosts onto the local server. The members that throw UnsupportedOperationException
 * are abstract in IAMOAuth2SDK and called nowhere in the tree; Kotlin needs them here.
 */
package com.zoho.accounts.zohoaccounts

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.zoho.accounts.AppLockListener
import com.zoho.accounts.zohoaccounts.constants.FSProviders
import com.zoho.accounts.zohoaccounts.listener.DeviceVerificationStatusCallback
import com.zoho.accounts.zohoaccounts.listener.GoogleNativeSignInCallback
import com.zoho.accounts.zohoaccounts.listener.SsoKitAbiErrorListener
import com.zoho.accounts.zohoaccounts.mics.ButtonCallback
import com.zoho.accounts.zohoaccounts.networking.IAMNetworkResponse
import com.zoho.accounts.zohoaccounts.utils.CheckAndLogoutCallBack
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import org.json.JSONArray
import org.json.JSONObject

class IAMOAuth2SDKImpl private constructor(context: Context) : IAMOAuth2SDK() {

    private val prefs: SharedPreferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
    private val mainHandler = Handler(Looper.getMainLooper())
    private var scopes: String = ""

    /**
     * Signed-in users by zuid, and each one's token and expiry, restored from the preferences.
     */
    private val users = LinkedHashMap<String, UserData>()
    private val tokens = HashMap<String, IAMToken>()
    private var currentZuid: String? = null

    /** The sign-in tab open now, if the app opened one; the tab clears it when it goes. */
    @JvmField
    var activeChromeTab: ChromeTabActivity? = null

    init {
        this.context = context
        val saved = prefs.getString(KEY_USERS, null)
        if (saved != null) {
            val array = JSONArray(saved)
            for (i in 0 until array.length()) {
                val json = array.getJSONObject(i)
                val user = userFrom(json)
                users[user.zuid] = user
                tokens[user.zuid] = IAMToken(json.optString("access_token"), json.optLong("expires_at"))
            }
        }
        currentZuid = prefs.getString(KEY_CURRENT, null)?.takeIf { users.containsKey(it) }
    }

    private fun userFrom(json: JSONObject) = UserData(
        json.getString("zuid"),
        json.optString("email"),
        json.optString("display_name"),
        json.optString("location"),
        json.optString("scopes", scopes),
        true
    )

    private fun save() {
        val array = JSONArray()
        users.values.forEach { user ->
            val token = tokens[user.zuid]
            array.put(
                JSONObject()
                    .put("zuid", user.zuid).put("email", user.email).put("display_name", user.displayName)
                    .put("location", user.location).put("scopes", user.currScopes)
                    .put("access_token", token?.token).put("expires_at", token?.expiresAt ?: 0L)
            )
        }
        prefs.edit().putString(KEY_USERS, array.toString()).putString(KEY_CURRENT, currentZuid).apply()
    }

    private fun errorOf(e: Exception): IAMErrorCodes = when (e) {
        is LocalServerSetting.HostNotSetException -> IAMErrorCodes.HOST_NOT_SET
        is LocalServerSetting.SignInRefusedException -> IAMErrorCodes.INVALID_CREDENTIALS
        is LocalServerSetting.ServerAnswerException -> if (e.code == 401 || e.code == 403) IAMErrorCodes.INVALID_CREDENTIALS else IAMErrorCodes.SERVER_ERROR
        is IOException -> IAMErrorCodes.NETWORK_ERROR
        else -> IAMErrorCodes.SERVER_ERROR
    }

    /**
     * Signs login (a zuid or an e-mail address; null for the one the setting names, else the
     * server's default user) in at the local server, stores the user with the given scopes and
     * the token, and makes that user current when asked. Runs on the calling thread.
     */
    private fun accept(login: String?, userScopes: String, makeCurrent: Boolean): IAMToken {
        val json = LocalServerSetting.signIn(LocalServerSetting.url(), login ?: LocalServerSetting.user())
        val user = userFrom(json.put("scopes", userScopes))
        val token = IAMToken(json.getString("access_token"), System.currentTimeMillis() + json.getLong("expires_in") * 1000)
        synchronized(this) {
            users[user.zuid] = user
            tokens[user.zuid] = token
            if (makeCurrent || currentZuid == null) currentZuid = user.zuid
            save()
        }
        return token
    }

    /**
     * Runs one sign-in off the main thread and reports on the main thread. While it runs, its
     * callback is the one in progress (tokenCallback) and signInRunning is set.
     */
    private fun signIn(callback: IAMTokenCallback?) {
        tokenCallback = callback
        signInRunning = true
        callback?.onTokenFetchInitiated()
        Thread {
            try {
                val token = accept(null, scopes, true)
                mainHandler.post { finishSignIn(callback); callback?.onTokenFetchComplete(token) }
            } catch (e: Exception) {
                mainHandler.post { finishSignIn(callback); callback?.onTokenFetchFailed(errorOf(e)) }
            }
        }.start()
    }

    private fun finishSignIn(callback: IAMTokenCallback?) {
        if (tokenCallback === callback) tokenCallback = null
        signInRunning = false
    }

    /** Makes loginCallback the callback of the sign-in in progress. */
    override fun setTokenCallback(loginCallback: IAMTokenCallback) {
        tokenCallback = loginCallback
    }

    /**
     * The sign-up that the sign-in screen continues with: the local server's users are set in its
     * data files, so this signs in the user the setting names (else the server's default user).
     */
    fun startSignUp(activity: Activity?, callback: IAMTokenCallback?): Unit = signIn(callback)

    /**
     * A stored token still valid for a minute is handed back; otherwise the local server is asked
     * again for that user and a fresh token is handed out.
     */
    private fun fetchToken(user: UserData?): IAMToken {
        val zuid = user?.zuid ?: currentZuid ?: return IAMToken(IAMErrorCodes.NO_USER)
        tokens[zuid]?.let { if (isValidToken(it)) return it }
        return try {
            accept(zuid, users[zuid]?.currScopes ?: scopes, false)
        } catch (e: Exception) {
            IAMToken(errorOf(e))
        }
    }

    private fun deliver(token: IAMToken, callback: IAMTokenCallback?) {
        mainHandler.post {
            if (token.status == IAMErrorCodes.OK) callback?.onTokenFetchComplete(token) else callback?.onTokenFetchFailed(token.status)
        }
    }

    override fun removeUser(zuid: String) {
        synchronized(this) {
            users.remove(zuid)
            tokens.remove(zuid)
            if (currentZuid == zuid) currentZuid = users.keys.firstOrNull()
            save()
        }
    }

    override fun init(scopes: String, appName: String) {
        this.scopes = scopes
        IAMConfig.instance.scopes = scopes
        IAMConfig.instance.appName = appName
    }

    override fun init(scopes: String, appName: String, showLogs: Boolean): Unit = init(scopes, appName)

    /**
     * The client and its hosts go into IAMConfig for the SDK's internals; the accounts host is the
     * local server the setting names, where one is set.
     */
    override fun init(cid: String, appName: String, accountsBaseUrl: String, redirectUrl: String, scopes: String, showLogs: Boolean) {
        init(scopes, appName)
        IAMConfig.instance.clientId = cid
        IAMConfig.instance.baseUrl = LocalServerSetting.transform(accountsBaseUrl) ?: accountsBaseUrl
        IAMConfig.instance.redirectUri = redirectUrl
    }

    override fun presentLoginScreen(context: Context?, iamTokenCallback: IAMTokenCallback?, params: Map<String, String>?): Unit =
        signIn(iamTokenCallback)

    override fun presentAccountChooser(activity: Activity, callback: IAMTokenCallback?): Unit = presentAccountChooser(activity, callback, null)

    /**
     * With a user already signed in, that user's token is handed back; else the host signs one in.
     */
    override fun presentAccountChooser(activity: Activity, callback: IAMTokenCallback?, params: HashMap<String, String?>?) {
        if (currentZuid == null) {
            signIn(callback)
        } else {
            callback?.onTokenFetchInitiated()
            Thread { deliver(fetchToken(null), callback) }.start()
        }
    }

    /**
     * The local server's users are set in its data files, so signing up signs in the user the
     * setting names (else the server's default user).
     */
    override fun presentSignUpScreen(context: Context, iamTokenCallback: IAMTokenCallback?, customParams: Map<String, String>?): Unit =
        signIn(iamTokenCallback)

    /**
     * The sign-up the privacy sheet continues with once the policy is accepted.
     */
    fun internalPresentSignUpScreen(context: Context, callback: IAMTokenCallback?, customSignUpURL: String?, params: Map<String, String>?, cnURL: String?): Unit =
        signIn(callback)

    override fun presentSignUpScreen(context: Context, iamTokenCallback: IAMTokenCallback?): Unit = presentSignUpScreen(context, iamTokenCallback, null as Map<String, String>?)

    override fun getToken(callback: IAMTokenCallback?): Unit = getToken(null, callback)

    override fun getToken(user: UserData?, callback: IAMTokenCallback?) {
        callback?.onTokenFetchInitiated()
        Thread { deliver(fetchToken(user), callback) }.start()
    }

    @Deprecated("added for hotfix")
    override fun getToken(user: UserData?): IAMToken = fetchToken(user)

    override suspend fun getToken(user: UserData): IAMToken = suspendCoroutine { continuation ->
        Thread { continuation.resume(fetchToken(user)) }.start()
    }

    override fun isValidToken(iamToken: IAMToken): Boolean =
        iamToken.token != null && iamToken.expiresAt > System.currentTimeMillis() + 60_000

    override fun invalidateTokenCache() {
        synchronized(this) {
            tokens.clear()
            save()
        }
    }

    /**
     * Asks the local server again for the user and hands out a token with the scopes given at
     * init; the user's scopes become those.
     */
    override fun enhanceToken(enhance: EnhanceTokenCallback): Unit = enhanceToken(getCurrentUser(), enhance)

    override fun enhanceToken(userData: UserData?, callback: EnhanceTokenCallback) {
        callback.onTokenFetchInitiated()
        val zuid = userData?.zuid ?: currentZuid
        if (zuid == null) {
            callback.onTokenFetchFailed(IAMToken(IAMErrorCodes.NO_USER))
            return
        }
        Thread {
            try {
                val token = accept(zuid, scopes, zuid == currentZuid)
                mainHandler.post { callback.onTokenFetchComplete(token) }
            } catch (e: Exception) {
                mainHandler.post { callback.onTokenFetchFailed(IAMToken(errorOf(e))) }
            }
        }.start()
    }

    override fun isUserSignedIn(): Boolean = currentZuid != null

    override fun isUserSignedIn(userZUid: String?): Boolean = userZUid != null && users.containsKey(userZUid)

    override fun getCurrentUser(): UserData? = currentZuid?.let { users[it] }

    override fun setCurrentUser(userInfo: UserData?) {
        synchronized(this) {
            currentZuid = userInfo?.zuid?.takeIf { users.containsKey(it) }
            save()
        }
    }

    override fun getUser(zuid: String?): UserData? = zuid?.let { users[it] }

    override fun getAllUsers(): List<UserData> = users.values.toList()

    override fun getAllSignedInUsers(): List<UserData> = users.values.filter { it.isSignedIn }

    /**
     * A user whose token can still be had is kept; one the local server no longer knows is signed
     * out.
     */
    override fun checkAndLogout(user: UserData, checkAndLogoutCallBack: CheckAndLogoutCallBack) {
        Thread {
            val token = fetchToken(user)
            mainHandler.post {
                if (token.status == IAMErrorCodes.OK || token.status == IAMErrorCodes.NETWORK_ERROR) {
                    checkAndLogoutCallBack.retainUser(token)
                } else {
                    removeUser(user.zuid)
                    checkAndLogoutCallBack.logoutUser()
                }
            }
        }.start()
    }

    override fun logoutAndRemoveCurrentUser(logoutListener: IAMOAuth2SDK.OnLogoutListener) {
        val user = getCurrentUser()
        if (user == null) logoutListener.onLogoutFailed() else logoutAndRemove(user, logoutListener)
    }

    /**
     * The local server keeps no sign-in sessions, so the token ends with the user: this forgets
     * the user and the user's token, and reports on the main thread.
     */
    override fun logoutAndRemove(userData: UserData, logoutListener: IAMOAuth2SDK.OnLogoutListener) {
        removeUser(userData.zuid)
        mainHandler.post { logoutListener.onLogoutSuccess() }
    }

    /**
     * The local server's users are set in its data files and it offers no account closing, so
     * closing the account here ends the user's sign-in on this device: the user and token are
     * forgotten and the last token is handed back.
     */
    override fun closeAccount(context: Context?, userData: UserData?, callback: IAMTokenCallback?) {
        val user = userData ?: getCurrentUser()
        callback?.onTokenFetchInitiated()
        if (user == null) {
            callback?.onTokenFetchFailed(IAMErrorCodes.NO_USER)
            return
        }
        val token = tokens[user.zuid] ?: IAMToken(null, 0)
        removeUser(user.zuid)
        mainHandler.post { callback?.onTokenFetchComplete(token) }
    }

    /**
     * Every region's cloud hosts are the local server that the setting names: an http(s) URL keeps
     * its path and query on that server. With no local server set, URLs stay as they are.
     */
    override fun transformURL(urlToTransform: String?): String = LocalServerSetting.transform(urlToTransform) ?: ""

    override fun transformURL(userData: UserData?, urlToTransform: String?): String? = LocalServerSetting.transform(urlToTransform)

    /**
     * One host for every region, so no region is switched to; the app's choice whether to offer
     * the switch is kept for the sign-in screen (hideDcSwitch).
     */
    override fun isCNSupported(showDCSwitch: Boolean, regionCheckNeeded: Boolean) {
        hideDcSwitch = !showDCSwitch
    }

    /**
     * No device management here, so no MDM headers.
     */
    override fun getDeviceIDMDMHeader(): HashMap<String?, String?>? = HashMap()

    /**
     * Sign-in runs without a browser, so no redirection ever comes back to handle.
     */
    override fun handleRedirection(activity: Activity?) {
    }

    override fun setCurrentRedirection(isRedirectionNeeded: Boolean) = unsupported("setCurrentRedirection")
    override fun loginUserWithVerification(activity: FragmentActivity, zuid: String?, iamTokenCallback: IAMTokenCallback) = unsupported("loginUserWithVerification")
    override fun enableSSO(zuid: String) = unsupported("enableSSO")
    override fun reAuthenticate(userData: UserData, actionId: String, callback: IAMTokenCallback) = unsupported("reAuthenticate")
    override fun isChina(): Boolean = unsupported("isChina")
    override fun getAppVerifyParams(context: Context): String? = unsupported("getAppVerifyParams")
    override fun getTokenForWMS(user: UserData?, callback: IAMTokenCallback) = unsupported("getTokenForWMS")
    override fun getZohoCurrentUser(): ZohoUser? = unsupported("getZohoCurrentUser")
    override fun getZohoUser(zuid: String?): ZohoUser? = unsupported("getZohoUser")
    override fun restrictLoginForRootedDevice(restrictLogin: Boolean) = unsupported("restrictLoginForRootedDevice")
    override fun setAbiFailedListener(ssoKitAbiErrorListener: SsoKitAbiErrorListener?) = unsupported("setAbiFailedListener")
    override fun getLogCallBack(): IAMLogCallback = unsupported("getLogCallBack")
    override fun setLogCallBack(iamLogCallback: IAMLogCallback) = unsupported("setLogCallBack")
    override fun appendParamMap(baseUrl: Uri, params: Map<String, String>?): Uri = unsupported("appendParamMap")
    override fun showAccountLock(activity: FragmentActivity, isPinAllowed: Boolean, listener: AppLockListener) = unsupported("showAccountLock")
    override fun getManageAccountsIntent(activity: Activity): Intent? = unsupported("getManageAccountsIntent")
    override fun presentAccountChooser(activity: Activity, callback: IAMTokenCallback?, params: HashMap<String, String?>?, activityAnimations: Map<String, Int>?, customTabAnimations: Map<String, Int>?) = unsupported("presentAccountChooser")
    override fun presentAccountChooser(activity: Activity, activityAnimations: Map<String, Int>?, customTabAnimations: Map<String, Int>?, callback: IAMTokenCallback?) = unsupported("presentAccountChooser")
    override fun getJWTKey(callback: IAMTokenCallback, zohoUser: UserData?, scopes: String) = unsupported("getJWTKey")
    override suspend fun checkAndLogout(user:UserData): IAMToken = unsupported("checkAndLogout")
    override fun checkDeviceVerificationStatus(userData: UserData?, fcmToken: String?, deviceVerificationStatusCallback: DeviceVerificationStatusCallback, shouldVerifyOnlyIfSeamless: Boolean) = unsupported("checkDeviceVerificationStatus")
    override fun checkDeviceVerificationStatus(fcmToken: String?, deviceVerificationStatusCallback: DeviceVerificationStatusCallback) = unsupported("checkDeviceVerificationStatus")
    override fun checkDeviceVerificationStatus(fcmToken: String?, deviceVerificationStatusCallback: DeviceVerificationStatusCallback, shouldVerifyOnlyIfSeamless: Boolean) = unsupported("checkDeviceVerificationStatus")
    override fun getRemoteLoginKey(callback: IAMTokenCallback) = unsupported("getRemoteLoginKey")
    override fun getRemoteLoginKey(callback: IAMTokenCallback, zuID: String?) = unsupported("getRemoteLoginKey")
    override fun presentGoogleAccount(activity: Activity, callback: GoogleNativeSignInCallback, googleClientId: String) = unsupported("presentGoogleAccount")
    override fun isEnhanceNeeded(userData: UserData?): Boolean = unsupported("isEnhanceNeeded")
    override fun getRefreshToken(zuid: String?): String = unsupported("getRefreshToken")
    override fun getClientSecret(zuid: String?): String = unsupported("getClientSecret")
    override fun setCustomPrivacyPolicyUrl(url: String?) = unsupported("setCustomPrivacyPolicyUrl")
    override fun showPrivacyPolicyScreen(privacyPolicyScreenCallback: PrivacyPolicyScreenCallback, fm: FragmentManager, forceShowPrivacyPolicy: Boolean) = unsupported("showPrivacyPolicyScreen")
    override suspend fun getTokenFroWMS(): IAMToken = unsupported("getTokenFroWMS")
    override fun getOAuthTokenForAuthToken(appName: String?, authToken: String?, accountsBaseURL: String?, callback: IAMTokenCallback?) = unsupported("getOAuthTokenForAuthToken")
    override fun verifyDevice(fcmToken: String?, callback: DeviceVerifyCallback?) = unsupported("verifyDevice")
    override fun getVerifyDeviceURL(baseUrl: String?): String = unsupported("getVerifyDeviceURL")
    override fun showPrivacyPolicyToAllDC(privacyPolicyConfig: Int) = unsupported("showPrivacyPolicyToAllDC")
    override fun setChromeTabActivity(chromeTabActivity: ChromeTabActivity) = unsupported("setChromeTabActivity")
    override fun setChromeAsDefaultCustomTab(chromeAsCustomTab: Boolean) = unsupported("setChromeAsDefaultCustomTab")
    override fun getChromeTabActivity(): ChromeTabActivity = unsupported("getChromeTabActivity")
    override fun canShowPrivacyPolicy(context: Context?): Boolean = unsupported("canShowPrivacyPolicy")
    override fun hasUserAcceptedPrivacyConsent(): Boolean = unsupported("hasUserAcceptedPrivacyConsent")
    override fun forceWebView(isForceWebView: Boolean) = unsupported("forceWebView")
    override fun isDebuggingEnable(): Boolean = unsupported("isDebuggingEnable")
    override fun isDeviceSecure(): Boolean = unsupported("isDeviceSecure")
    override fun presentSignUpScreen(context: Context, iamTokenCallback: IAMTokenCallback?, customSignUpURL: String?) = unsupported("presentSignUpScreen")
    override fun presentSignUpScreen(context: Context, iamTokenCallback: IAMTokenCallback?, customSignUpURL: String?, cnURL: String?) = unsupported("presentSignUpScreen")
    override fun presentSignUpScreen(context: Context, iamTokenCallback: IAMTokenCallback?, customSignUpURL: String?, customParams: Map<String, String>?) = unsupported("presentSignUpScreen")
    override fun presentSignUpScreen(context: Context, iamTokenCallback: IAMTokenCallback?, customSignUpURL: String?, customParams: Map<String, String>?, cnURL: String?) = unsupported("presentSignUpScreen")
    override fun presentSignUpScreen(context: Context, iamTokenCallback: IAMTokenCallback?, customSignUpURL: String?, cnURL: String?, activityAnimation: Map<String, Int>?, customTabAnimation: Map<String, Int>?) = unsupported("presentSignUpScreen")
    override fun presentWeChatLogin(context: Context?, wechatAppId: String?, callback: IAMTokenCallback?) = unsupported("presentWeChatLogin")
    override fun addNewAccount(activity: Activity?, callback: IAMTokenCallback?) = unsupported("addNewAccount")
    override fun addNewAccount(activity: Activity?, callback: IAMTokenCallback?, customParams: Map<String, String>?) = unsupported("addNewAccount")
    override fun getIAMOAuthParamsAndSetCallback(context: Context, scopes: String?, extraParams: Map<String, String>?, iamTokenCallback: IAMTokenCallback?): HashMap<String, String>? = unsupported("getIAMOAuthParamsAndSetCallback")
    override fun getLocationMeta(): JSONArray? = unsupported("getLocationMeta")
    override fun getTokenForWMS(callback: IAMTokenCallback?) = unsupported("getTokenForWMS")
    override fun loginWithFederatedSigninToken(idData: String?, provider: FSProviders?, iamTokenCallback: IAMTokenCallback) = unsupported("loginWithFederatedSigninToken")
    override fun setAndGetStateForRedirection(context: Context, urlFor: Int): String? = unsupported("setAndGetStateForRedirection")
    override fun enhanceToken(fcmToken: String?, userData: UserData?, callback: EnhanceTokenCallback) = unsupported("enhanceToken")
    override fun enhanceToken(fcmToken: String?, userData: UserData?, allScopes: String?, shouldSeamlessEnhance: Boolean, callback: EnhanceTokenCallback) = unsupported("enhanceToken")
    override fun enhanceToken(fcmToken: String?, userData: UserData?, shouldSeamlessEnhance: Boolean, callback: EnhanceTokenCallback) = unsupported("enhanceToken")
    override suspend fun enhanceToken(userData: UserData, allScopes: String, fcmToken: String?): IAMToken = unsupported("enhanceToken")
    override fun handleInvalidToken(userData: UserData?, iamToken: IAMToken?, callback: IAMTokenCallback?) = unsupported("handleInvalidToken")
    override fun deleteAndRemoveUser(userData: UserData?) = unsupported("deleteAndRemoveUser")
    override fun updateTimeZone(context: Context, currentUserData: UserData, timezone: String, callback: IAMTokenCallback) = unsupported("updateTimeZone")
    override fun enhanceToken(isMultipleEnhanceNeededInSameVersion: Boolean, fcmToken: String?, userData: UserData?, callback: EnhanceTokenCallback) = unsupported("enhanceToken")
    override fun updateProfile(context: Context?, photo: ByteArray?, callback: IAMTokenCallback?) = unsupported("updateProfile")
    override fun verifyEmail(userData: UserData?, callback: IAMTokenCallback) = unsupported("verifyEmail")
    override fun addSecondaryEmail(userData: UserData?, callback: IAMTokenCallback) = unsupported("addSecondaryEmail")
    override fun presentUserConfirmationAndGetToken(user: UserData?, callback: IAMTokenCallback) = unsupported("presentUserConfirmationAndGetToken")
    override fun updateCurrentUserInfo(userFetchListener: UserData.UserFetchListener?) = unsupported("updateCurrentUserInfo")
    override fun dumpDebugData() = unsupported("dumpDebugData")
    override fun generateHandShakeId(clientZId: String, userData: UserData, callBack: HandShakeHandler) = unsupported("generateHandShakeId")
    override fun refreshSSOUserDB() = unsupported("refreshSSOUserDB")
    override fun logoutAndRemoveCurrentUser(removeFromServer: Boolean, logoutListener: IAMOAuth2SDK.OnLogoutListener) = unsupported("logoutAndRemoveCurrentUser")
    override fun logoutAndRemove(removeFromServer: Boolean, userData: UserData, logoutListener: IAMOAuth2SDK.OnLogoutListener) = unsupported("logoutAndRemove")
    override fun isDeviceRooted(): Boolean = unsupported("isDeviceRooted")
    override fun isEmulator(): Boolean = unsupported("isEmulator")
    override fun isDeveloperOptionsEnabled(): Boolean = unsupported("isDeveloperOptionsEnabled")
    override fun initializeMicsNotification(context: AppCompatActivity, language: String?, userData: UserData?, webView: WebView?, buttonCallback: ButtonCallback?, callback: IAMTokenCallback?) = unsupported("initializeMicsNotification")
    override fun setOneAuthUserData(userData: UserData, refreshToken: String?, accessToken: String?, validUpto: Long, decryptedClientSecret: String?) = unsupported("setOneAuthUserData")
    override fun openWebSessionUrl(url: String, user: UserData?, callback: IAMTokenCallback?) = unsupported("openWebSessionUrl")
    override fun openWebSessionUrl(url: String, user: UserData?, callback: IAMTokenCallback?, webView: WebView?) = unsupported("openWebSessionUrl")
    override fun openWebSessionUrl(url: String, user: UserData?, callback: IAMTokenCallback?, webView: WebView?, additionalHttpHeaders: Map<String, String>?) = unsupported("openWebSessionUrl")
    override fun activateTokenForHandshakeIDWithPasswordPrompt(tempToken: String?, iamTokenCallback: IAMTokenCallback?) = unsupported("activateTokenForHandshakeIDWithPasswordPrompt")
    override fun activateTokenForHandshakeId(fcmToken: String?, handshakeID: String?, tokenCallback: IAMTokenCallback?) = unsupported("activateTokenForHandshakeId")
    override fun sendActivatedTokenToApp(fcmToken: String?, handshakeID: String?, iamNetworkResponse: IAMNetworkResponse?) = unsupported("sendActivatedTokenToApp")
    override fun generateHandShakeId(clientZId: String?, userData: UserData?, serviceName: String?, callBack: HandShakeHandler) = unsupported("generateHandShakeId")

    private fun unsupported(name: String): Nothing =
        throw UnsupportedOperationException("The sign-in stand-in does not offer $name")

    companion object {
        private const val PREFS = "sign_in_stand_in"
        private const val KEY_USERS = "users"
        private const val KEY_CURRENT = "current"
        private var instance: IAMOAuth2SDKImpl? = null

        /** The callback of the sign-in in progress, null when none runs. */
        @JvmField
        var tokenCallback: IAMTokenCallback? = null

        /** Whether a sign-in runs now. */
        @JvmField
        var signInRunning: Boolean = false

        /** Whether the sign-in screen hides the region switch (the app's isCNSupported choice). */
        @JvmField
        var hideDcSwitch: Boolean = false

        /**
         * Starts a sign-in with sdk for callback. Without a browser no sign-in screen is shown, so
         * a first start and a restart after the screen was lost (reopened) sign in the same way.
         */
        @JvmStatic
        fun startSignIn(sdk: IAMOAuth2SDKImpl, activity: Activity?, callback: IAMTokenCallback?, reopened: Boolean): Unit =
            sdk.signIn(callback)

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): IAMOAuth2SDKImpl =
            instance ?: IAMOAuth2SDKImpl(context.applicationContext ?: context).also { instance = it }
    }
}
