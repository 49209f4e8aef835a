package unnamed

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentActivity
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
     * Every method reaches the manager through getSsoManager(); the casts to AppContainer below
     * throw ClassCastException if it is some other SsoManager.
     */
    private val ssoManagerLazy: LazyHolder = LazyHolder(MainScreenshotState(this, 5))

    private fun getSsoManager(): SsoManager {
        return ssoManagerLazy.getValue() as SsoManager
    }


    /**
     * The parameters are unused; only the scope and clientId given to the constructor reach the
     * manager.
     */
    override fun initializeSSO(domain: String?, portal: String?, urlDomain: String?, appName: String?) {
            getSsoManager().initScope(scope, clientId);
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
        RequestPoolKt.DEFAULT_CONFIG.enabledFlagTwo = true;

        val ssoCallback = OAuthTokenCallback(this, callback, 1);
        if (embedded){
            // Both branches store the callback in AppContainer.pendingCallback before sign-in
            // starts.
            val manager = getSsoManager() as AppContainer;
            AppContainer.pendingCallback = ssoCallback;
            AppContainer.signIn(manager, fragmentActivity, ssoCallback, false);
        } else {
            val manager = getSsoManager() as AppContainer;
            AppContainer.pendingCallback = ssoCallback;
            // A finishing activity gets an activity_closing error instead of a sign-in screen.
            if (fragmentActivity.isFinishing) {
                ssoCallback.setListener(SsoErrorCode.activity_closing);
            } else {
                if (NetworkUtils.shouldDeferLaunch(fragmentActivity)) {
                    NetworkUtils.deferLaunch(
                        fragmentActivity,
                        TaggedHolder(manager, fragmentActivity, ssoCallback,9)
                    )
                } else {
                    manager.launchSignIn(fragmentActivity, ssoCallback);
                }
            }
        }
        PlatformAdapter.logError("SSOService", "openSignInView end");
    }


    override fun getOAuthToken(callback: SsoCallback<String>) {
        val ssoCallback = OAuthTokenCallback(this, callback, 0);
        val manager = getSsoManager() as AppContainer;
        manager.fetchToken(
            AppContainer.currentUser,
            ssoCallback
        );
    }

    override fun openSignUpView(activity: Activity, callback: SsoCallback<Boolean>) {
        // Unchecked cast: a plain Activity throws here instead of being reported through the
        // callback.
        val fragmentActivity = activity as FragmentActivity;

        RequestPoolKt.DEFAULT_CONFIG.enabledFlagTwo = true;
        val ssoCallback = AuthCallback(this, callback, 1);
        val manager = getSsoManager() as AppContainer;
        manager.launchSignUp(fragmentActivity, ssoCallback);
    }

    override fun checkAndEnhanceScope(requiredScopes: String, callback: SsoCallback<Boolean>) {
        AppLog.instance.tag("SSOService")
        AppLog.instance.log("checkAndEnhanceScope called")
        getSsoManager()
        val userProfile = AppContainer.currentUser;
        val currScopes = userProfile?.currScopes
        // No user or no stored scopes gives an empty list, so every configured scope counts as
        // missing.
        val currentScopeSet = if (userProfile != null && currScopes != null) CollectionUtils.toList(
            StringUtils.split(currScopes, charArrayOf(','), 6)
        ) else emptyList();
        // Compares against the configured scope, not requiredScopes.
        val needed = CollectionUtils.toList(StringUtils.split(
            scope, charArrayOf(','), 6
        ))
        // An empty configured scope skips the loop and reports success.
        if (!(needed is Collection<*> && needed.isEmpty())) {
            // Acts on the first missing scope only; both branches return so success is never also
            // reported.
            for (scopeElement in needed) {
                if (!currentScopeSet.contains(scopeElement)) {
                    AppLog.instance.tag("SSOService")
                    AppLog.instance.log("checkAndEnhanceScope: scope enhancement is needed, starting process.")
                    val ssoManagerInstance: SsoManager = getSsoManager()
                    ssoManagerInstance.initScope(scope, clientId)
                    getSsoManager()
                    val currentUser = AppContainer.currentUser;
                    if (currentUser == null) {
                        // Without a current user the callback goes to runWhenUserReady instead of
                        // the enhancement task.
                        runWhenUserReady(MainScreenshotState(callback, 6))
                        return
                    }
                    else {
                        CoroutineScope(Dispatchers.Main).launch(
                            block = ScopeEnhancementTask(this, currentUser, callback, null, 16)
                        )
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
        runWhenUserReady(ClearUserDataAction(18))
    }

    override fun getUsersList(): List<UserDetails?>? {
        getSsoManager()
        // Returns null, not an empty list, when there is no accounts database.
        val isActive = if (AppContainer.accountsDatabase != null)
            AccountsDatabase.getActiveUsers()  else null;

        // The !! calls throw if an active user lacks zuid, email, display name or location.
        return isActive?.filterNotNull()?.filter { it.active }
            ?.map { UserDetails(it.zuid!!, it.email!!, it.displayName!!, location = it.location!!) };
    }

    override fun closeAccount(context: Context, callback: SsoCallback<Boolean>) {
        getSsoManager()
        val userProfile = AppContainer.currentUser
        // With no current user the callback is never called; the same holds for a
        // non-FragmentActivity context.
        if (userProfile == null){
            return
        }
        val fragmentActivity = context as? FragmentActivity
        if (fragmentActivity != null ){
            val manager = getSsoManager();
            val authCallback = AuthCallback(this, callback, 0);
            AppContainer.pendingCallback = authCallback;
            // Set current user if different
            val currentUser = AppContainer.currentUser
            if (currentUser == null || userProfile != currentUser) {
                AppContainer.currentUser = userProfile;
            }
            val config = RequestPoolKt.DEFAULT_CONFIG;
            // A finishing activity gets an activity_closing error instead of the dialog.
            if (fragmentActivity.isFinishing) {
                authCallback.setListener(SsoErrorCode.activity_closing);
            }
            else {
                val dialog = CloseAccountDialog();
                dialog.callback = authCallback;
                dialog.userProfile = userProfile;
                dialog.show(fragmentActivity.getSupportFragmentManager(), "")
            }
        }
    }

    override fun signOutUser(callback: SsoCallback<Boolean>) {
        getSsoManager()
        val userProfile = AppContainer.currentUser
        if (userProfile != null) {
            val ssoManagerInstance = getSsoManager() as AppContainer
            val error = OAuthErrorCode.INVALID_OAUTH_TOKEN
            val signOutCallback = SignOutCallback(this, callback)
            // Sign-out runs on the background scope; the headers are kept until then.
            GlobalScope.launch(
                block = SignOutTask(ssoManagerInstance, userProfile, error, signOutCallback, null)
            )
        }
        else {
            mdmHeaders = emptyMap()
            callback.onError(SsoException("No user available"))
        }
    }

    override fun getUserDetails(): UserDetails? {
        getSsoManager()
        val userProfile = AppContainer.currentUser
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
        getSsoManager()
        val user = (if (AppContainer.accountsDatabase != null)
                AccountsDatabase.getActiveUsers()  else null)
            ?.firstOrNull { it?.zuid == uid }
        // An unknown uid passes null to setActiveUser; the headers are cleared either way.
        getSsoManager().setActiveUser(user)
        mdmHeaders = emptyMap()
    }

    override fun getMDMHeaders(): Map<String, String> = mdmHeaders

    override fun logoutUser(callback: SsoCallback<Boolean>) {
        val manager = getSsoManager() as AppContainer
        val wrapper = DataHolder(17, this, callback)
        val userProfile = AppContainer.currentUser
        // Without a current user the callback is never called.
        if (userProfile != null) {
            manager.withUser(userProfile, wrapper)
        }
    }

    override fun getServerBaseUrl(): String? {
        return null;
    }

    override fun transformURL(url: String): String? {
        val manager = getSsoManager() as AppContainer
        return if (manager.isSignedIn()) {
            // Relies on isSignedIn() being true only when a current user exists.
            val userProfile = AppContainer.currentUser!!
            manager.transformUrl(userProfile, url)
        }
        else {
            null
        }
    }

    override fun handleRedirection(activity: Activity) {
        getSsoManager().redirect(activity)
    }

    override fun isUserSignedIn(): Boolean = getSsoManager().isSignedIn()

    /**
     * Always clears the headers first; with no current user the action runs at once, otherwise it
     * goes through withUser.
     */
    private fun runWhenUserReady(action: () -> Unit) {
        mdmHeaders = emptyMap()
        getSsoManager()
        if (AppContainer.currentUser == null) {
            action()
        } else {
            val ssoManager = getSsoManager() as AppContainer
            val ssoUserCallback = UserActionCallback(18, this, action);
            val currUser = AppContainer.currentUser;
            if (currUser != null){
                ssoManager.withUser(currUser,ssoUserCallback)
            }
        }
    }

    companion object {
        /**
         * Keeps the given MDM headers without their Authorization entry, or clears them when none are given.
         */
        @JvmStatic
        fun updateMdmHeaders(service: SsoServiceImpl, mdmInfo: MdmInfo?) {
            val headers: Map<String, String>
            if (mdmInfo != null) {
                val source = mdmInfo.getHeaders().toMap()
                // LinkedHashMap keeps the header order of the source.
                val filtered = LinkedHashMap<String, String>()
                headers = filtered
                for (entry in source.entries) {
                    if (!StringMatch.matches(entry.key, "Authorization")) {
                        filtered[entry.key] = entry.value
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
