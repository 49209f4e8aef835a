package unnamed

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.zoho.accounts.zohoaccounts.EnhanceTokenCallback
import com.zoho.accounts.zohoaccounts.IAMConfig
import com.zoho.accounts.zohoaccounts.IAMErrorCodes
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK
import com.zoho.accounts.zohoaccounts.IAMToken
import com.zoho.accounts.zohoaccounts.IAMTokenCallback
import com.zoho.accounts.zohoaccounts.utils.CheckAndLogoutCallBack
import com.zoho.zadashboards.ZADApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Implementation of the SSO service that delegates to the SSO manager.
 */
class SsoServiceImpl(context: ZADApplication, primaryClientId: String, serviceName: String) : SsoService {

    private val context: Context = context;
    private val clientId = primaryClientId
    private val scope = serviceName

    /**
     * Replaced as a whole map and never changed in place; volatile so a map set by
     * updateMdmHeaders on one thread is seen by getMDMHeaders on another.
     */
    @Volatile
    private var mdmHeaders: Map<String, String> = emptyMap()

    /**
     * Every method reaches the sign-in SDK through getSsoManager(); it is fetched on first use.
     */
    private val ssoManagerLazy: Lazy<IAMOAuth2SDK> = lazy { IAMOAuth2SDK.getInstance(context) }

    private fun getSsoManager(): IAMOAuth2SDK {
        return ssoManagerLazy.value
    }


    /**
     * The parameters are unused; only the scope and clientId given to the constructor reach the
     * manager.
     */
    override fun initializeSSO(domain: String?, portal: String?, urlDomain: String?, appName: String?) {
            getSsoManager().init(scope, clientId);
    }

    override fun openSignInView(
        activity: Activity,
        embedded: Boolean,
        callback: SsoCallback<Boolean>
    ) {
        // Sign-in needs a FragmentActivity
        val fragmentActivity = activity as? FragmentActivity
            ?: run {
                callback.onError(SsoException("FragmentActivity required for SSO login"))
                return
            }

        PlatformAdapter.logError("SSOService", "openSignInView called");

        // Set on every sign-in attempt, before the embedded/external branch, so both paths run
        // with it enabled.
        IAMConfig.Builder.getBuilder().isMigratedFromV2(true);

        val ssoCallback = signInCallback(callback);
        // The embedded flow shows the login screen, the other the account chooser; both get the
        // same callback.
        if (embedded){
            getSsoManager().presentLoginScreen(fragmentActivity, ssoCallback, null);
        } else {
            getSsoManager().presentAccountChooser(fragmentActivity, ssoCallback);
        }
        PlatformAdapter.logError("SSOService", "openSignInView end");
    }


    override fun getOAuthToken(callback: SsoCallback<String>) {
        // The token goes to the callback; a result without one counts as a failed fetch.
        val ssoCallback = tokenCallback(callback) { token ->
            val value = token?.token
            if (value != null) callback.onSuccess(value) else callback.onError(SsoException(IAMErrorCodes.nodata.description))
        }
        val manager = getSsoManager();
        manager.getToken(
            manager.getCurrentUser(),
            ssoCallback
        );
    }

    override fun openSignUpView(activity: Activity, callback: SsoCallback<Boolean>) {
        // Unchecked cast: a plain Activity throws here instead of being reported through the
        // callback.
        val fragmentActivity = activity as FragmentActivity;

        IAMConfig.Builder.getBuilder().isMigratedFromV2(true);
        val ssoCallback = signInCallback(callback);
        val manager = getSsoManager();
        manager.presentSignUpScreen(fragmentActivity, ssoCallback);
    }

    override fun checkAndEnhanceScope(requiredScopes: String, callback: SsoCallback<Boolean>) {
        AppLog.instance.tag("SSOService")
        AppLog.instance.log("checkAndEnhanceScope called")
        val userProfile = getSsoManager().getCurrentUser();
        val currScopes = userProfile?.currScopes
        // No user or no stored scopes gives an empty list, so every configured scope counts as
        // missing.
        val currentScopeSet = if (userProfile != null && currScopes != null) currScopes.split(',') else emptyList();
        // Compares against the configured scope, not requiredScopes.
        val needed = scope.split(',')
        // An empty configured scope skips the loop and reports success.
        if (!(needed is Collection<*> && needed.isEmpty())) {
            // Acts on the first missing scope only; both branches return so success is never also
            // reported.
            for (scopeElement in needed) {
                if (!currentScopeSet.contains(scopeElement)) {
                    AppLog.instance.tag("SSOService")
                    AppLog.instance.log("checkAndEnhanceScope: scope enhancement is needed, starting process.")
                    val ssoManagerInstance: IAMOAuth2SDK = getSsoManager()
                    ssoManagerInstance.init(scope, clientId)
                    val currentUser = ssoManagerInstance.getCurrentUser();
                    if (currentUser == null) {
                        // Without a current user the callback goes to runWhenUserReady instead of
                        // the enhancement task.
                        runWhenUserReady { callback.onError(SsoException.NotAuthenticated) }
                        return
                    }
                    else {
                        // Scopes the token already holds count as a completed enhancement.
                        ssoManagerInstance.enhanceToken(currentUser, object : EnhanceTokenCallback() {
                            override fun onTokenFetchInitiated() {}

                            override fun onTokenFetchComplete(iamToken: IAMToken) = callback.onSuccess(true)

                            override fun onTokenFetchFailed(iamToken: IAMToken) =
                                if (iamToken.status == IAMErrorCodes.scope_already_enhanced) callback.onSuccess(true)
                                else callback.onError(SsoException(iamToken.status?.description ?: "Unknown error"))
                        })
                        AppLog.instance.tag("SSOService")
                        AppLog.instance.log("checkAndEnhanceScope end")
                        return
                    }
                }
            }
        }
        AppLog.instance.tag("SSOService")
        AppLog.instance.log("checkAndEnhanceScope: no scope enhancement is needed.")
        callback.onSuccess(true)
        AppLog.instance.tag("SSOService")
        AppLog.instance.log("checkAndEnhanceScope end")
    }

    override fun clearUserData() {
        // Logging the user out and removing it is the whole of the clearing.
        runWhenUserReady {}
    }

    override fun getUsersList(): List<UserDetails?>? {
        val isActive = getSsoManager().getAllUsers();

        // The !! calls throw if a signed-in user lacks zuid, email, display name or location.
        return isActive.filterNotNull().filter { it.isSignedIn }
            .map { UserDetails(it.zuid!!, it.email!!, it.displayName!!, location = it.location!!) };
    }

    override fun closeAccount(context: Context, callback: SsoCallback<Boolean>) {
        val userProfile = getSsoManager().getCurrentUser()
        // With no current user the callback is never called; the same holds for a
        // non-FragmentActivity context.
        if (userProfile == null){
            return
        }
        val fragmentActivity = context as? FragmentActivity
        if (fragmentActivity != null ){
            val manager = getSsoManager();
            // Success clears the MDM headers before it is reported; a failure is logged and reported.
            val authCallback = object : IAMTokenCallback() {
                override fun onTokenFetchInitiated() {
                    AppLog.instance.tag("Close account")
                    AppLog.instance.log("onTokenFetchInitiated")
                }

                override fun onTokenFetchComplete(iamToken: IAMToken?) {
                    mdmHeaders = emptyMap()
                    AppLog.instance.tag("Close account")
                    AppLog.instance.log("Close account success")
                    callback.onSuccess(true)
                }

                override fun onTokenFetchFailed(errorCode: IAMErrorCodes?) {
                    AppLog.instance.tag("Close account")
                    AppLog.instance.log("Close account actionFailed reason: " + errorCode?.description)
                    callback.onError(SsoException(errorCode?.description ?: "Close account failed"))
                }
            }
            // The SDK shows its close-account dialog for the current user.
            manager.closeAccount(fragmentActivity, userProfile, authCallback)
        }
    }

    override fun signOutUser(callback: SsoCallback<Boolean>) {
        val userProfile = getSsoManager().getCurrentUser()
        if (userProfile != null) {
            val ssoManagerInstance = getSsoManager()
            // The SDK checks the user's session and logs the user out; the headers are kept until
            // then. A user the SDK keeps is reported as a failure (no network when it could not
            // reach the server).
            ssoManagerInstance.checkAndLogout(userProfile, object : CheckAndLogoutCallBack {
                override fun logoutUser() {
                    mdmHeaders = emptyMap()
                    callback.onSuccess(true)
                }

                override fun retainUser(token: IAMToken?) {
                    callback.onError(
                        if (token?.status == IAMErrorCodes.NETWORK_ERROR) NoNetworkError
                        else SsoException(token?.status?.description ?: "Sign-out failed")
                    )
                }
            })
        }
        else {
            mdmHeaders = emptyMap()
            callback.onError(SsoException("No user available"))
        }
    }

    override fun getUserDetails(): UserDetails? {
        val userProfile = getSsoManager().getCurrentUser()
        return if (userProfile != null) {
            // The casts throw if a current user lacks any of these four fields.
            UserDetails(
                zuid = userProfile.zuid as String,
                email = userProfile.email as String,
                fullName = userProfile.displayName as String,
                location = userProfile.location as String
            )
        }
        else {
            null
        }
    }

    override fun setCurrentUser(uid: String) {
        val user = getSsoManager().getAllUsers()
            .firstOrNull { it?.zuid == uid }
        // An unknown uid passes null to setCurrentUser; the headers are cleared either way.
        getSsoManager().setCurrentUser(user)
        mdmHeaders = emptyMap()
    }

    override fun getMDMHeaders(): Map<String, String> = mdmHeaders

    override fun logoutUser(callback: SsoCallback<Boolean>) {
        val manager = getSsoManager()
        val wrapper = object : IAMOAuth2SDK.OnLogoutListener {
            override fun onLogoutSuccess() {
                mdmHeaders = emptyMap()
                callback.onSuccess(true)
            }

            override fun onLogoutFailed() = callback.onError(SsoException("Logout failed"))
        }
        val userProfile = manager.getCurrentUser()
        // Without a current user the callback is never called.
        if (userProfile != null) {
            manager.logoutAndRemove(userProfile, wrapper)
        }
    }

    override fun getServerBaseUrl(): String? {
        return null;
    }

    override fun transformURL(url: String): String? {
        val manager = getSsoManager()
        return if (manager.isUserSignedIn()) {
            // Relies on isUserSignedIn() being true only when a current user exists.
            val userProfile = manager.getCurrentUser()!!
            manager.transformURL(userProfile, url)
        }
        else {
            null
        }
    }

    override fun handleRedirection(activity: Activity) {
        getSsoManager().handleRedirection(activity)
    }

    override fun isUserSignedIn(): Boolean = getSsoManager().isUserSignedIn()

    /**
     * Always clears the headers first; with no current user the action runs at once, otherwise it
     * runs once the SDK has logged that user out and removed it.
     */
    private fun runWhenUserReady(action: () -> Unit) {
        mdmHeaders = emptyMap()
        val ssoManager = getSsoManager()
        if (ssoManager.getCurrentUser() == null) {
            action()
        } else {
            val ssoUserCallback = object : IAMOAuth2SDK.OnLogoutListener {
                override fun onLogoutSuccess() = action()

                override fun onLogoutFailed() {
                    AppLog.instance.tag("SSOService")
                    AppLog.instance.log("logoutAndRemove failed")
                }
            }
            val currUser = ssoManager.getCurrentUser();
            if (currUser != null){
                ssoManager.logoutAndRemove(currUser,ssoUserCallback)
            }
        }
    }

    /** A sign-in (or sign-up) result: the MDM headers are updated before the callback hears of success. */
    private fun signInCallback(callback: SsoCallback<Boolean>): IAMTokenCallback = tokenCallback(callback) { token ->
        updateMdmHeaders(this, token)
        callback.onSuccess(true)
    }

    /** A token callback that hands a completed fetch to [onComplete]; a failure reaches [callback] as an error. */
    private fun tokenCallback(callback: SsoCallback<*>, onComplete: (IAMToken?) -> Unit): IAMTokenCallback =
        object : IAMTokenCallback() {
            override fun onTokenFetchInitiated() {
                AppLog.instance.tag("LOGIN")
                AppLog.instance.log("onTokenFetchInitiated")
            }

            override fun onTokenFetchComplete(iamToken: IAMToken?) = onComplete(iamToken)

            override fun onTokenFetchFailed(errorCode: IAMErrorCodes?) = callback.onError(
                if (errorCode == IAMErrorCodes.NETWORK_ERROR) NoNetworkError
                else SsoException(errorCode?.description ?: "Sign-in failed")
            )
        }

    companion object {
        /**
         * Keeps the given MDM headers without their Authorization entry, or clears them when none are given.
         */
        @JvmStatic
        fun updateMdmHeaders(service: SsoServiceImpl, mdmInfo: DeviceInfo?) {
            val headers: Map<String, String>
            if (mdmInfo != null) {
                // The token result holds no headers itself: the SDK gives the MDM headers of the device it signed in.
                val source = service.getSsoManager().getDeviceIDMDMHeader().orEmpty()
                // LinkedHashMap keeps the header order of the source.
                val filtered = LinkedHashMap<String, String>()
                headers = filtered
                for (entry in source.entries) {
                    val key = entry.key ?: continue
                    val value = entry.value ?: continue
                    if (!key.equals("Authorization", ignoreCase = true)) {
                        filtered[key] = value
                    }
                }
            } else {
                headers = emptyMap()
            }
            // Published only after filtering, so readers never see a map still holding
            // Authorization.
            service.mdmHeaders = headers
        }
    }
}
