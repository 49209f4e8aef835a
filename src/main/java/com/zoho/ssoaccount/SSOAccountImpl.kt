/*
 * Adapts the SSOKit contract onto one lazily obtained IAMOAuth2SDK instance, turning SDK callbacks
 * and return values into SSOServiceCallback successes or SSOServiceError values. Sign-in, sign-up,
 * scope enhancement, token fetch, sign-out, logout and account closure are asynchronous: each
 * wraps the caller's callback in an SDK callback object and answers from inside it. The SDK is the
 * only shared state, and its current user decides which account getOAuthToken, signOutUser,
 * closeAccount and getUserDetails act on; setCurrentUser changes that user. initializeSSO hands
 * the service scope and app name to the SDK, and checkAndEnhanceScope calls init again before
 * enhancing.
 */
package com.zoho.ssoaccount

import android.app.Activity
import android.content.Context
import com.zoho.accounts.zohoaccounts.EnhanceTokenCallback
import com.zoho.accounts.zohoaccounts.IAMConfig
import com.zoho.accounts.zohoaccounts.IAMErrorCodes
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK
import com.zoho.accounts.zohoaccounts.IAMToken
import com.zoho.accounts.zohoaccounts.IAMTokenCallback
import com.zoho.accounts.zohoaccounts.UserData
import com.zoho.accounts.zohoaccounts.utils.CheckAndLogoutCallBack
import com.zoho.zdcommon.dataModal.ZDUserData
import com.zoho.zdcommon.libcontracts.SSOKit
import com.zoho.zdcommon.libcontracts.SSOServiceCallback
import com.zoho.zdcommon.libcontracts.SSOServiceError
import com.zoho.zdcommon.logs.DashboardLogger

/**
 * serviceScope is a comma-separated scope list. It goes to the SDK's init as one string and is
 * split on commas only in checkAndEnhanceScope.
 */
class SSOAccountImpl(
    private val context: Context,
    private val appName: String,
    private val serviceScope: String
) : SSOKit {

    /**
     * The SDK instance is not fetched until a method first touches iamSdk, so constructing this
     * class makes no SDK call; every later call reuses the same reference.
     */
    private val iamSdk: IAMOAuth2SDK by lazy {
        IAMOAuth2SDK.getInstance(context)
    }

    override fun openSignInView(currentActivity: Activity?, showLoginView: Boolean, completionBlock: SSOServiceCallback<Boolean>) {

        // A null activity is reported as GenericError and returns before any SDK call or logging.
        if(currentActivity == null){
            completionBlock.onError(SSOServiceError.GenericError("Activity Not Found"))
            return
        }

        DashboardLogger.i("SSOService","openSignInView called")

        // The migration flag is set on the SDK config builder before any screen is presented;
        // openSignUpView does the same.
        IAMConfig.Builder.getBuilder().isMigratedFromV2(true)

        val iamCallback = object : IAMTokenCallback(){
            override fun onTokenFetchInitiated() {

            }

            // A completed fetch counts as sign-in only if the SDK then reports a signed-in user; a
            // completion without one becomes AuthenticationFailure.
            override fun onTokenFetchComplete(iamtoken: IAMToken?) {
                if (iamSdk.isUserSignedIn()){
                    completionBlock.onSuccess(true)
                } else {
                    completionBlock.onError(SSOServiceError.AuthenticationFailure)
                }
            }

            override fun onTokenFetchFailed(errorCode: IAMErrorCodes?) {
                // Network errors go back as NetworkError. Any other failure first runs the logout
                // check on the stored user. The caller then gets ServerError, whether that user is
                // logged out, retained or absent.
                if (errorCode == IAMErrorCodes.NETWORK_ERROR){
                    completionBlock.onError(SSOServiceError.NetworkError)
                } else if (iamSdk.getCurrentUser() == null) {
                    completionBlock.onError(SSOServiceError.ServerError)
                } else {
                    // signOutUser never calls its handler when there is no current user. The null
                    // check just above sends that case to ServerError directly, so completionBlock
                    // is answered on every path.
                    signOutUser(completionHandler = object : SSOServiceCallback<Boolean> {
                        override fun onSuccess(data: Boolean) {
                            completionBlock.onError(SSOServiceError.ServerError)
                        }
                        override fun onError(error: SSOServiceError) {
                            completionBlock.onError(SSOServiceError.ServerError)
                        }
                    })
                }
            }

        }

        // true presents the login screen and false the account chooser; both get the same callback
        // and the same "is_android" parameter.
        if (showLoginView) {
            iamSdk.presentLoginScreen(currentActivity, iamCallback, mapOf("is_android" to "true"))
        } else {
            iamSdk.presentAccountChooser(currentActivity, iamCallback, hashMapOf("is_android" to "true"))
        }
        DashboardLogger.i("SSOService","openSignInView end")
    }

    override fun openSignUpView(
        activity: Activity?,
        completionBlock: SSOServiceCallback<Boolean>
    ) {

        if(activity == null){
            completionBlock.onError(SSOServiceError.GenericError("Activity not found"))
            return
        }

        IAMConfig.Builder.getBuilder().isMigratedFromV2(true)
        iamSdk.presentSignUpScreen(activity,object : IAMTokenCallback() {
            override fun onTokenFetchInitiated() {
                DashboardLogger.d("LOGIN","onTokenFetchInitiated")
            }

            // Unlike sign-in, sign-up reports success on any completion without checking
            // isUserSignedIn. Every failure, network errors included, maps to
            // AuthenticationFailure.
            override fun onTokenFetchComplete(iamtoken: IAMToken?) {
                completionBlock.onSuccess(true)
            }

            override fun onTokenFetchFailed(errorCode: IAMErrorCodes?) {
                completionBlock.onError(SSOServiceError.AuthenticationFailure)
            }

        }, hashMapOf("is_android" to "true"))
    }

    override fun isUserSignedIn(): Boolean {
        return iamSdk.isUserSignedIn()
    }

    override fun checkAndEnhanceScope(
        scopes: String?,
        completionBlock: SSOServiceCallback<Boolean>
    ) {

        DashboardLogger.i("SSOService","checkAndEnhanceScope called")

        // With no current user or null currScopes the list is empty, so every service scope counts
        // as missing. Scopes are compared as exact strings, with no trimming. Example:
        // serviceScope "a,b,c" against currScopes "a,c" finds "b" missing and triggers
        // enhancement.
        val existingScope = iamSdk.getCurrentUser()?.currScopes?.split(",")?.sorted() ?: listOf()
        val servicesScope = this.serviceScope.split(",").sorted()

        var isScopeEnhanceNeeded = false
        if (servicesScope.isNotEmpty()){
            for (scope in servicesScope){
                if (!existingScope.contains(scope)){
                    isScopeEnhanceNeeded = true
                    break
                }
            }
        }

        if (isScopeEnhanceNeeded) {
            DashboardLogger.i("SSOService","checkAndEnhanceScope: scope enhancement is needed, starting process.")
            // The SDK is re-initialised with the full service scope, passing true as the third
            // argument, before enhanceToken runs.
            iamSdk.init(this.serviceScope, appName, true)
            iamSdk.enhanceToken(object : EnhanceTokenCallback() {
                override fun onTokenFetchInitiated() {
                    DashboardLogger.i("Scope Enhancement", "Started")
                }

                override fun onTokenFetchComplete(iamToken: IAMToken) {
                    DashboardLogger.i("Scope Enhancement", "Completed successfully")
                    completionBlock.onSuccess(true)
                }

                override fun onTokenFetchFailed(iamToken: IAMToken) {
                    DashboardLogger.i("Scope Enhancement", "Failed due to : ${iamToken.status?.description}.")
                    DashboardLogger.e("Token Fetch Failed", "${iamToken.status?.description} code :${iamToken.status?.name}")
                    // A failure whose status name is "scope_already_enhanced" is reported as
                    // success. Any other failure returns its status description, or "Unknown
                    // error" when that is null.
                    if (iamToken.status?.name == "scope_already_enhanced") {
                        completionBlock.onSuccess(true)
                    } else {
                        completionBlock.onError(SSOServiceError.GenericError(iamToken.status?.description ?: "Unknown error"))
                    }
                }
            })
        } else {
            DashboardLogger.i("SSOService","checkAndEnhanceScope: no scope enhancement is needed.")
            completionBlock.onSuccess(true)
        }
        // This end log runs as soon as enhanceToken is started, usually before its callback has
        // answered.
        DashboardLogger.i("SSOService","checkAndEnhanceScope end")
    }

    override fun getOAuthToken(completionHandler: SSOServiceCallback<String>) {

        val tokenCallback = object :IAMTokenCallback() {
            override fun onTokenFetchInitiated() {

            }

            override fun onTokenFetchComplete(iamToken: IAMToken?) {
                if (iamSdk.isUserSignedIn()){
                    // A completion with a null token, or a token with a null value, returns an
                    // empty string as success.
                    completionHandler.onSuccess(iamToken?.token.orEmpty())
                } else {
                    completionHandler.onError(SSOServiceError.AuthenticationFailure)
                }
            }

            override fun onTokenFetchFailed(errorCode: IAMErrorCodes?) {
                if (errorCode == IAMErrorCodes.NETWORK_ERROR){
                    completionHandler.onError(SSOServiceError.NetworkError)
                } else {
                    completionHandler.onError(SSOServiceError.AuthenticationFailure)
                }
            }

        }

        iamSdk.getToken(tokenCallback)

    }

    override suspend fun getTokenWithUserData(userData: ZDUserData?): String? {
        // Stored users are matched by zuid. If none matches, findUser is null and is still passed
        // to getToken. A null result yields "" rather than null.
        val findUser:UserData? =  iamSdk.getAllUsers()?.find { d -> d?.zuid == userData?.zuid }
        val token = iamSdk.getToken(findUser)
        return token?.token ?: ""
    }

    override fun initializeSSO(clientId: String?, clientSecret: String?, iamUrl: String?, scopes: String?) {
        // Initialisation uses the constructor's serviceScope and appName; isCNSupported is then
        // called with both flags true.
        iamSdk.init(serviceScope, appName)
        iamSdk.isCNSupported(true, true)
    }

    override fun transformURL(url: String): String {
        return iamSdk.transformURL(url)
    }

    override fun getUserDetails(): ZDUserData? {
        // Maps zuid, email, display name and location of the SDK's current user; with no current
        // user the result is null.
        return iamSdk.getCurrentUser()?.let { ZDUserData(it.zuid,it.email,it.displayName, it.location) }
    }

    override fun signOutUser(completionHandler: SSOServiceCallback<Boolean>) {
        val loggedInUser = iamSdk.getCurrentUser()

        // Without a current user nothing runs and completionHandler is never called.
        loggedInUser?.let { user ->
            iamSdk.checkAndLogout(user, object:CheckAndLogoutCallBack{
                // The SDK chose to log the user out, which is reported as success. retainUser
                // below means the user was kept and is reported as AuthenticationFailure.
                override fun logoutUser() {
                    completionHandler.onSuccess(true)
                }

                override fun retainUser(token: IAMToken?) {
                    completionHandler.onError(SSOServiceError.AuthenticationFailure)
                }

            })
        }
    }

    override fun logoutUser(completionHandler: SSOServiceCallback<Boolean>) {
        // Unlike signOutUser, this removes the current user with no check step; the SDK's failure
        // callback is reported as ServerError.
        iamSdk.logoutAndRemoveCurrentUser(object : IAMOAuth2SDK.OnLogoutListener {
            override fun onLogoutSuccess() {
                completionHandler.onSuccess(true)
            }

            override fun onLogoutFailed() {
                completionHandler.onError(SSOServiceError.ServerError)
            }

        })
    }

    override fun getUsersList(): List<ZDUserData?>? {
        // The filter keeps only users whose isSignedIn is true, so null entries are dropped before
        // mapping to ZDUserData.
        return iamSdk.getAllUsers()?.filter { it?.isSignedIn == true }?.map { it?.let { user -> ZDUserData(user.zuid,user.email, user.displayName, user.location) } }
    }

    override fun getMDMHeaders(): Map<String, String> =
        iamSdk.getDeviceIDMDMHeader().orEmpty().entries.associate { "${it.key}" to "${it.value}" }

    /**
     * The context parameter shadows the constructor's field, and the SDK's closeAccount gets the
     * one passed here.
     */
    override fun closeAccount(context: Context, ssoServiceCallback: SSOServiceCallback<Boolean>) {
        val loggedInUser = iamSdk.getCurrentUser()
        // With no current user the caller gets AuthenticationFailure and no SDK call is made.
        if (loggedInUser == null) {
            ssoServiceCallback.onError(SSOServiceError.AuthenticationFailure)
            return
        }

        loggedInUser?.let { user ->
            iamSdk.closeAccount(context,user,object : IAMTokenCallback(){
                override fun onTokenFetchInitiated() {
                    DashboardLogger.d("Close account","onTokenFetchInitiated")
                }

                override fun onTokenFetchComplete(iamToken: IAMToken?) {
                    DashboardLogger.d("Close account","Close account success")
                    ssoServiceCallback.onSuccess(true)
                }

                override fun onTokenFetchFailed(errorCode: IAMErrorCodes?) {
                    DashboardLogger.d("Close account","Close account actionFailed reason: ${errorCode?.description}")
                    ssoServiceCallback.onError(SSOServiceError.ServerError)
                }

            })
        }
    }

    override fun setCurrentUser(zuid: String) {
        // A zuid that matches no stored user passes null to the SDK's setCurrentUser.
        iamSdk.setCurrentUser(iamSdk.getAllUsers()?.find { it?.zuid == zuid })
    }

    override fun handleRedirection(activity: Activity) {
        // Passes the activity straight to the SDK's handleRedirection.
        iamSdk.handleRedirection(activity);
    }
}
