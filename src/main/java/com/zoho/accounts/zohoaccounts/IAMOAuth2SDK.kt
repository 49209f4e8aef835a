package com.zoho.accounts.zohoaccounts

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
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

import org.json.JSONArray
import org.json.JSONException

/**
 * This is the contract for the sign-in SDK. Callers get the single shared instance through
 * getInstance rather than constructing one.
 */
abstract class IAMOAuth2SDK {
    /** The application context the SDK was built with; its start-up thread (TaskThread kind 1) reads it. */
    @JvmField
    var context: Context? = null

    /** The SDK's own set-up, which its start-up thread runs once the accounts database is open. */
    open fun initialize() {}

    abstract fun invalidateTokenCache()

    abstract fun setCurrentRedirection(isRedirectionNeeded: Boolean)

    abstract fun loginUserWithVerification(
        activity: FragmentActivity,
        zuid: String?,
        iamTokenCallback: IAMTokenCallback
    )

    abstract fun enableSSO(zuid: String)

    @Throws(JSONException::class)
    abstract fun reAuthenticate(userData: UserData, actionId: String, callback: IAMTokenCallback)

    abstract fun isChina(): Boolean

    abstract fun getAppVerifyParams(context: Context): String?

    abstract fun getAllSignedInUsers(): List<UserData>

    abstract fun getUser(zuid: String?): UserData?
    /** Drops the signed-in user [zuid] and its token (the token refresher's call when no refresh token is stored). */
    abstract fun removeUser(zuid: String)
    abstract fun getTokenForWMS(user: UserData?, callback: IAMTokenCallback)
    abstract fun getZohoCurrentUser(): ZohoUser?
    abstract fun getZohoUser(zuid: String?): ZohoUser?
    abstract fun restrictLoginForRootedDevice(restrictLogin: Boolean)
    abstract fun setAbiFailedListener(ssoKitAbiErrorListener: SsoKitAbiErrorListener?)

    abstract fun getCurrentUser(): UserData?
    abstract fun getLogCallBack(): IAMLogCallback
    abstract fun setLogCallBack(iamLogCallback: IAMLogCallback)
    abstract fun setCurrentUser(userInfo: UserData?)
    abstract fun appendParamMap(baseUrl: Uri, params: Map<String, String>?): Uri


    abstract fun showAccountLock(activity: FragmentActivity, isPinAllowed: Boolean, listener: AppLockListener)

    /**
     * Manage accounts
     * @return manage account activity intent
     */
    abstract fun getManageAccountsIntent(activity: Activity): Intent?

    /**
     * Presents a screen for selecting an account from locally signed in accounts.
     * @param activity Activity from where this method is called.
     * @param callback Callback to get the result. The result will be represented by an instance of {@link IAMToken}
     */
    abstract fun presentAccountChooser(activity: Activity, callback: IAMTokenCallback?)


    /**
     * Additional Params support for account chooser page. **/
    abstract fun presentAccountChooser(activity: Activity, callback: IAMTokenCallback?, params: HashMap<String, String?>?)

    /**
     * Additional Params support for account chooser page and support for activity and custom tab animations **/
    abstract fun presentAccountChooser(activity: Activity, callback: IAMTokenCallback?, params: HashMap<String, String?>?, activityAnimations: Map<String, Int>?, customTabAnimations: Map<String, Int>?)

    /**
     * To support custom animation for account chooser page.
     */
    abstract fun presentAccountChooser(activity: Activity, activityAnimations: Map<String, Int>?, customTabAnimations: Map<String, Int>?, callback: IAMTokenCallback?)

    abstract fun getJWTKey(callback: IAMTokenCallback, zohoUser: UserData?, scopes: String)

    /**
     * This is the coroutine form of checkAndLogout, returning the token directly. The callback
     * form below reports the outcome through CheckAndLogoutCallBack.
     */
    abstract suspend fun checkAndLogout(user:UserData):IAMToken

    abstract fun checkAndLogout(user: UserData, checkAndLogoutCallBack: CheckAndLogoutCallBack)

    abstract fun checkDeviceVerificationStatus(
        userData: UserData?,
        fcmToken: String?,
        deviceVerificationStatusCallback: DeviceVerificationStatusCallback,
        shouldVerifyOnlyIfSeamless: Boolean
    )

    /**
     * The overloads differ only in arity. This one omits the user and the seamless-only flag.
     */
    abstract fun checkDeviceVerificationStatus(
        fcmToken: String?,
        deviceVerificationStatusCallback: DeviceVerificationStatusCallback
    )

    abstract fun checkDeviceVerificationStatus(
        fcmToken: String?,
        deviceVerificationStatusCallback: DeviceVerificationStatusCallback,
        shouldVerifyOnlyIfSeamless: Boolean
    )

    abstract fun getRemoteLoginKey(callback: IAMTokenCallback)

    abstract fun getRemoteLoginKey(callback: IAMTokenCallback, zuID: String?)
    abstract fun presentGoogleAccount(
        activity: Activity,
        callback: GoogleNativeSignInCallback,
        googleClientId: String
    )

    /**
     * isEnhanceNeeded - To check whether the user needs to enhance his OAuth token or not.
     * @return - true - if enhance is needed.
     *         - false - if enhance is not needed
     */
    abstract fun isEnhanceNeeded(userData: UserData?): Boolean

    /**
     * To enhance OAuth token(Add more scope).
     * @param enhance - Callback to receive the enhanced token.
     */
    abstract fun enhanceToken(enhance: EnhanceTokenCallback)

    /**
     * To enhance OAuth token of a particular user(Add more scope).
     * @param userData - targeted instance of UserData which need to enhance.
     * @param callback - Callback to receive the enhanced token.
     */
    abstract fun enhanceToken(userData: UserData?, callback: EnhanceTokenCallback)
    abstract fun getRefreshToken(zuid: String?): String
    abstract fun getClientSecret(zuid: String?): String
    abstract fun setCustomPrivacyPolicyUrl(url: String?)
    /**
     * On an overriding member, the default comes from this declaration. Overrides cannot declare
     * their own, so omitting the last argument always means false.
     */
    abstract fun showPrivacyPolicyScreen(
        privacyPolicyScreenCallback: PrivacyPolicyScreenCallback,
        fm: FragmentManager,
        forceShowPrivacyPolicy: Boolean = false
    )

    /**
     * This is the suspend form of getTokenForWMS, returning the token instead of using a callback.
     */
    abstract suspend fun getTokenFroWMS(): IAMToken
    abstract fun getOAuthTokenForAuthToken(
        appName: String?,
        authToken: String?,
        accountsBaseURL: String?,
        callback: IAMTokenCallback?
    )

    /**
     * ReplaceWith lets the IDE rewrite calls to the named checkDeviceVerificationStatus overload.
     * The same replacement is given on every deprecated member below.
     */
    @Deprecated(
        "Deprecated. Use checkDeviceVerificationStatus() instead.",
        ReplaceWith("checkDeviceVerificationStatus(String?,DeviceVerificationStatusCallback)")
    )
    abstract fun verifyDevice(fcmToken: String?, callback: DeviceVerifyCallback?)
    abstract fun getVerifyDeviceURL(baseUrl: String?): String
    abstract fun showPrivacyPolicyToAllDC(privacyPolicyConfig: Int)
    abstract fun setChromeTabActivity(chromeTabActivity: ChromeTabActivity)
    abstract fun setChromeAsDefaultCustomTab(chromeAsCustomTab: Boolean)
    abstract fun getChromeTabActivity(): ChromeTabActivity
    abstract fun canShowPrivacyPolicy(context: Context?): Boolean
    abstract fun hasUserAcceptedPrivacyConsent(): Boolean
    abstract fun forceWebView(isForceWebView: Boolean)
    abstract fun isDebuggingEnable(): Boolean
    abstract fun transformURL(urlToTransform: String?): String
    abstract fun isDeviceSecure(): Boolean

    /**
     * To present the sign-up screen using SSO Kit.
     * @param context Context from where this method is called.
     * @param iamTokenCallback Callback to get the result of token fetch.
     * @param customParams Custom parameters if any.
     */
    abstract fun presentSignUpScreen(context: Context, iamTokenCallback: IAMTokenCallback?, customParams: Map<String, String>?)

    abstract fun presentSignUpScreen(context: Context, iamTokenCallback: IAMTokenCallback?)

    /**
     * To present the sign-up screen using SSO Kit and the URL specified by {@param customSignUpURL}.
     * @param context Context from where this method is called.
     * @param iamTokenCallback Callback to get the result of token fetch.
     * @param customSignUpURL URL to be used for presenting sign-up screen.
     */
    abstract fun presentSignUpScreen(context: Context, iamTokenCallback: IAMTokenCallback?, customSignUpURL: String?)

    /**
     * To present the sign-up screen using SSO Kit and the URL specified by {@param customSignUpURL}.
     * @param context Context from where this method is called.
     * @param iamTokenCallback Callback to get the result of token fetch.
     * @param customSignUpURL URL to be used for presenting sign-up screen.
     * @param cnURL CN URL for the sign-up screen.
     */
    abstract fun presentSignUpScreen(context: Context, iamTokenCallback: IAMTokenCallback?, customSignUpURL: String?, cnURL: String?)

    /**
     * To present the sign-up screen using SSO Kit and the URL specified by {@param customSignUpURL}.
     * @param context Context from where this method is called.
     * @param iamTokenCallback Callback to get the result of token fetch.
     * @param customSignUpURL URL to be used for presenting sign-up screen.
     * @param customParams Custom parameters if any.
     */
    abstract fun presentSignUpScreen(context: Context, iamTokenCallback: IAMTokenCallback?, customSignUpURL: String?, customParams: Map<String, String>?)

    /**
     * To present the sign-up screen using SSO Kit and the URL specified by {@param customSignUpURL}.
     * @param context Context from where this method is called.
     * @param iamTokenCallback Callback to get the result of token fetch.
     * @param customSignUpURL URL to be used for presenting sign-up screen.
     * @param customParams Custom parameters if any.
     * @param cnURL CN URL for the sign-up screen.
     */
    abstract fun presentSignUpScreen(context: Context, iamTokenCallback: IAMTokenCallback?, customSignUpURL: String?, customParams: Map<String, String>?, cnURL: String?)

    /**
     * To present the sign-up screen using SSO Kit and the URL specified by {@param customSignUpURL}.
     * @param context Context from where this method is called.
     * @param iamTokenCallback Callback to get the result of token fetch.
     * @param customSignUpURL URL to be used for presenting sign-up screen.
     * @param cnURL CN URL for the sign-up screen.
     * @param activityAnimation target Activity animations.
     * @param customTabAnimation target Activity animations incase of Chrome Custom Tab usage.
     */
    abstract fun presentSignUpScreen(context: Context, iamTokenCallback: IAMTokenCallback?, customSignUpURL: String?, cnURL: String?, activityAnimation: Map<String, Int>?, customTabAnimation: Map<String, Int>?)

    abstract fun presentWeChatLogin(context: Context?, wechatAppId: String?, callback: IAMTokenCallback?)
    abstract fun addNewAccount(activity: Activity?, callback: IAMTokenCallback?)

    abstract fun addNewAccount(
        activity: Activity?,
        callback: IAMTokenCallback?,
        customParams: Map<String, String>?
    )

    /**
     * This is declared with no return value. Anything learned is not handed back to the caller.
     */
    abstract fun isCNSupported(
        showDCSwitch: Boolean,
        regionCheckNeeded: Boolean
    )
    abstract fun getDeviceIDMDMHeader(): HashMap<String?, String?>?
    abstract fun getIAMOAuthParamsAndSetCallback(
        context: Context,
        scopes: String?,
        extraParams: Map<String, String>?,
        iamTokenCallback: IAMTokenCallback?
    ): HashMap<String, String>?
    abstract fun getLocationMeta(): JSONArray?
    abstract fun getToken(callback: IAMTokenCallback?)
    abstract fun closeAccount(
        context: Context?,
        userData: UserData?,
        callback: IAMTokenCallback?
    )
    abstract fun getTokenForWMS(callback: IAMTokenCallback?)
    abstract fun loginWithFederatedSigninToken(
        idData: String?,
        provider: FSProviders?,
        iamTokenCallback: IAMTokenCallback
    )
    abstract fun setAndGetStateForRedirection(context: Context, urlFor: Int): String?

    /**
     * To present the login screen using SSO Kit.
     * @param context Activity context from where this method is called. Should be an instance of {@link Activity} or one of its subclasses
     * @param iamTokenCallback Callback to get the result of token fetch.
     */
    abstract fun presentLoginScreen(context: Context?, iamTokenCallback: IAMTokenCallback?, params: Map<String, String>?)
    abstract fun enhanceToken(
        fcmToken: String?,
        userData: UserData?,
        callback: EnhanceTokenCallback
    )
    /**
     * enhanceToken has many overloads, picked by argument types and positions. In a four-argument
     * call, a leading Boolean selects the isMultipleEnhanceNeededInSameVersion form. A Boolean in
     * third place selects the shouldSeamlessEnhance form.
     */
    abstract fun enhanceToken(
        fcmToken: String?,
        userData: UserData?,
        allScopes: String?,
        shouldSeamlessEnhance: Boolean,
        callback: EnhanceTokenCallback
    )
    abstract fun enhanceToken(
        fcmToken: String?,
        userData: UserData?,
        shouldSeamlessEnhance: Boolean,
        callback: EnhanceTokenCallback
    )
    abstract fun setTokenCallback(loginCallback: IAMTokenCallback)
    abstract fun getToken(user: UserData?, callback: IAMTokenCallback?)

    /**
     * This is the non-suspending form that accepts a null user. The suspend overload below
     * requires a non-null UserData.
     */
    @Deprecated("added for hotfix")
    abstract fun getToken(user: UserData?):IAMToken

    /**
     * This is the coroutine form. It can only be called from a suspend function or coroutine.
     */
    abstract suspend fun getToken(user: UserData):IAMToken

    /**
     * The token of the signed-in user a profile belongs to (UserProfile is the profile-fetch internals' copy of
     * UserData): the user with the profile's zuid.
     */
    fun loadDeviceInfo(user: unnamed.UserProfile): IAMToken = getToken(getUser(user.zuid))

    /**
     * Unlike the callback overloads, this one needs a non-null user and scopes. The token comes
     * back as the return value.
     */
    abstract suspend fun enhanceToken(userData: UserData, allScopes: String, fcmToken: String?):IAMToken
    abstract fun handleInvalidToken(
        userData: UserData?,
        iamToken: IAMToken?,
        callback: IAMTokenCallback?
    )
    abstract fun deleteAndRemoveUser(userData: UserData?)
    abstract fun updateTimeZone(
        context: Context,
        currentUserData: UserData,
        timezone: String,
        callback: IAMTokenCallback
    )
    abstract fun enhanceToken(
        isMultipleEnhanceNeededInSameVersion: Boolean,
        fcmToken: String?,
        userData: UserData?,
        callback: EnhanceTokenCallback
    )
    abstract fun updateProfile(context: Context?, photo: ByteArray?, callback: IAMTokenCallback?)
    abstract fun handleRedirection(activity: Activity?)
    abstract fun isUserSignedIn(): Boolean

    @Throws(JSONException::class)
    abstract fun verifyEmail(userData: UserData?, callback: IAMTokenCallback)
    @Throws(JSONException::class)
    abstract fun addSecondaryEmail(userData: UserData?, callback: IAMTokenCallback)
    abstract fun presentUserConfirmationAndGetToken(user: UserData?, callback: IAMTokenCallback)
    abstract fun transformURL(userData: UserData?, urlToTransform: String?): String?
    abstract fun updateCurrentUserInfo(userFetchListener: UserData.UserFetchListener?)
    abstract fun dumpDebugData()
    @Deprecated(
        "Deprecated. Use checkDeviceVerificationStatus() instead. Refer to the learn doc for more details",
        ReplaceWith("checkDeviceVerificationStatus(String?,DeviceVerificationStatusCallback)")
    )
    /**
     * This is deprecated in favour of checkDeviceVerificationStatus, like the other handshake
     * members.
     */
    abstract fun generateHandShakeId(
        clientZId: String,
        userData: UserData,
        callBack: HandShakeHandler
    )

    abstract fun isUserSignedIn(userZUid: String?): Boolean
    abstract fun refreshSSOUserDB()
    abstract fun isValidToken(iamToken: IAMToken): Boolean
    abstract fun getAllUsers(): List<UserData>
    abstract fun logoutAndRemoveCurrentUser(logoutListener: OnLogoutListener)
    /**
     * This works like the single-argument form but takes an explicit removeFromServer flag, so
     * local-only removal can be requested.
     */
    abstract fun logoutAndRemoveCurrentUser(removeFromServer: Boolean, logoutListener: OnLogoutListener)
    abstract fun logoutAndRemove(userData: UserData, logoutListener: OnLogoutListener)
    /**
     * This is the same choice as above for a given user instead of the current one.
     */
    abstract fun logoutAndRemove(removeFromServer: Boolean, userData: UserData, logoutListener: OnLogoutListener)
    abstract fun isDeviceRooted(): Boolean
    abstract fun isEmulator(): Boolean
    abstract fun isDeveloperOptionsEnabled(): Boolean
    /**
     * There are three init overloads. The six-argument form supplies client id, accounts URL and
     * redirect URL explicitly, while the shorter forms take only scopes and app name.
     */
    abstract fun init(scopes: String, appName: String)
    abstract fun init(
        cid: String,
        appName: String,
        accountsBaseUrl: String,
        redirectUrl: String,
        scopes: String,
        showLogs: Boolean
    )
    abstract fun init(scopes: String, appName: String, showLogs: Boolean)

    abstract fun initializeMicsNotification(
        context: AppCompatActivity,
        language: String?,
        userData: UserData?,
        webView: WebView?,
        buttonCallback: ButtonCallback?,
        callback: IAMTokenCallback?
    )

    abstract fun setOneAuthUserData(
        userData: UserData,
        refreshToken: String?,
        accessToken: String?,
        validUpto: Long,
        decryptedClientSecret: String?
    )

    /**
     * The openWebSessionUrl overloads add optional arguments in order: WebView, then extra HTTP
     * headers.
     */
    @Throws(JSONException::class)
    abstract fun openWebSessionUrl(
        url: String,
        user: UserData?,
        callback: IAMTokenCallback?
    )

    @Throws(JSONException::class)
    abstract fun openWebSessionUrl(
        url: String,
        user: UserData?,
        callback: IAMTokenCallback?,
        webView: WebView?
    )

    @Throws(JSONException::class)
    abstract fun openWebSessionUrl(
        url: String,
        user: UserData?,
        callback: IAMTokenCallback?,
        webView: WebView?,
        additionalHttpHeaders: Map<String, String>?
    )

    @Deprecated(
        "Deprecated. Use checkDeviceVerificationStatus() instead. Refer to the learn doc for more details",
        ReplaceWith("checkDeviceVerificationStatus(String?,DeviceVerificationStatusCallback)")
    )
    abstract fun activateTokenForHandshakeIDWithPasswordPrompt(
        tempToken: String?,
        iamTokenCallback: IAMTokenCallback?
    )

    @Deprecated(
        "Deprecated. Use checkDeviceVerificationStatus() instead. Refer to the learn doc for more details",
        ReplaceWith("checkDeviceVerificationStatus(String?,DeviceVerificationStatusCallback)")
    )
    abstract fun activateTokenForHandshakeId(
        fcmToken: String?,
        handshakeID: String?,
        tokenCallback: IAMTokenCallback?
    )

    @Deprecated(
        "Deprecated. Use checkDeviceVerificationStatus() instead. Refer to the learn doc for more details",
        ReplaceWith("checkDeviceVerificationStatus(String?,DeviceVerificationStatusCallback)")
    )
    abstract fun sendActivatedTokenToApp(fcmToken: String?, handshakeID: String?, iamNetworkResponse: IAMNetworkResponse?)
    @Deprecated(
        "Deprecated. Use checkDeviceVerificationStatus() instead. Refer to the learn doc for more details",
        ReplaceWith("checkDeviceVerificationStatus(String?,DeviceVerificationStatusCallback)")
    )
    abstract fun generateHandShakeId(
        clientZId: String?,
        userData: UserData?,
        serviceName: String?,
        callBack: HandShakeHandler
    )

    /**
     * Receives the outcome of the logoutAndRemove and logoutAndRemoveCurrentUser calls.
     */
    interface OnLogoutListener {
        fun onLogoutFailed()

        fun onLogoutSuccess()
    }

    /**
     * Holds the single process-wide instance used by all callers.
     */
    companion object {
        /**
         * This stays null until the first getInstance call.
         */
        private var zohoIAMSDK: IAMOAuth2SDK? = null

        /**
         * The signed-in user as the SDK's internals keep it (the row of the stored "cur_zuid"),
         * null while nobody is signed in.
         */
        @JvmField
        var currentUser: unnamed.UserProfile? = null

        @JvmStatic
        @Synchronized
        fun getInstance(appContext: Context?): IAMOAuth2SDK {
            // Only the first call uses appContext. Later calls return the stored instance and
            // ignore the argument, even when it is null.
            if (zohoIAMSDK == null) {
                // A null context on the first call throws NullPointerException here. If the
                // returned object is not an IAMOAuth2SDK, the cast throws ClassCastException.
                zohoIAMSDK = IAMOAuth2SDKImpl.getInstance(appContext!!) as IAMOAuth2SDK
            }
            // At this point the field was either set earlier or just assigned above, so the
            // non-null assertion holds.
            return zohoIAMSDK!!
        }

        /**
         * Stand-in (the SDK's biometric re-login is not in the tree): the listener a re-login reports to; nothing
         * registers one here, so it stays null.
         */
        @JvmStatic
        var listener: UserData.UserFetchListener? = null

        /** Stand-in: the re-login parameters of [user]; the stand-in keeps none, so they are empty. */
        @JvmStatic
        fun getAuthParams(user: UserData): Map<String, String> = emptyMap()

        /** Stand-in: a re-login is refused (never signs in) — [listener] gets IAMErrorCodes.UNSUPPORTED. */
        @JvmStatic
        fun retryLogin(container: IAMOAuth2SDK, activity: FragmentActivity, listener: UserData.UserFetchListener, params: Map<String, String>, requestCode: Int) {
            listener.onFailure(IAMErrorCodes.UNSUPPORTED)
        }
    }
}
