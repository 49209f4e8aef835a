/*
 * Adapts ZohoSDK to the SSOKit contract by turning its token, logout and revoke callbacks into
 * SSOServiceCallback success or error results. One ZohoSDK instance, fetched lazily from the
 * constructor's Context, backs every SDK-facing method. initializeSSO hands client credentials,
 * the IAM URL and scopes to that instance, and sign-in, token fetch, scope enhancement and
 * sign-out all go through it. Several failure paths call clearUserData before reporting the error,
 * so the stored session is wiped in those cases.
 */
package com.zoho.zaccountsdk

import android.app.Activity
import android.content.Context
import android.graphics.Color
import com.zoho.accounts.externalframework.ZohoErrorCodes
import com.zoho.accounts.externalframework.ZohoSDK
import com.zoho.accounts.externalframework.ZohoToken
import com.zoho.accounts.externalframework.ZohoTokenCallback
import com.zoho.accounts.externalframework.listener.CheckAndLogoutListener
import com.zoho.zdcommon.dataModal.ZDUserData
import com.zoho.zdcommon.libcontracts.SSOKit
import com.zoho.zdcommon.libcontracts.SSOServiceCallback
import com.zoho.zdcommon.libcontracts.SSOServiceError
import com.zoho.zdcommon.logs.DashboardLogger

class ZAccountSSOImpl(context: Context) : SSOKit {

    /**
     * Resolved on first use, so constructing this class does not touch the SDK. Later calls all
     * share that one instance.
     */
    internal val zohoSdk: ZohoSDK by lazy {
        ZohoSDK.getInstance(context)
    }

    override fun openSignInView(
        activity: Activity?,
        showLoginView: Boolean,
        completionBlock: SSOServiceCallback<Boolean>
    ) {
        // Success always reports true even if the token object is null. Every failure code maps to
        // ServerError.
        zohoSdk.presentLoginScreen(activity, object : ZohoTokenCallback {
            override fun onTokenFetchInitiated() {
                DashboardLogger.d("LOGIN", "onTokenFetchInitiated")
            }

            override fun onTokenFetchComplete(zohoToken: ZohoToken?) {
                completionBlock.onSuccess(true)
            }

            override fun onTokenFetchFailed(zohoErrorCode: ZohoErrorCodes?) {
                completionBlock.onError(SSOServiceError.ServerError)
            }
        }, null)
    }

    override fun isUserSignedIn(): Boolean {
        return zohoSdk.isUserSignedIn()
    }

    override fun checkAndEnhanceScope(
        scopes: String?,
        completionBlock: SSOServiceCallback<Boolean>
    ) {
        zohoSdk.checkAndEnhanceToken(scopes, Color.BLACK, object : ZohoTokenCallback {
            override fun onTokenFetchInitiated() {
                DashboardLogger.i("Scope Enhancement","Started")
            }

            override fun onTokenFetchComplete(p0: ZohoToken?) {
                DashboardLogger.i("Scope Enhancement","Completed successfully")
                completionBlock.onSuccess(true)
            }

            override fun onTokenFetchFailed(p0: ZohoErrorCodes?) {
                DashboardLogger.i("Scope Enhancement","Failed due to : " + p0?.description + ".")
                DashboardLogger.e("Token Fetch Failed", "${p0?.description} code :${p0?.name}")
                // A failure whose name is scope_already_enhanced counts as success. Any other
                // failure, including a null code, clears stored user data and reports
                // AuthenticationFailure.
                if (p0?.name != "scope_already_enhanced") {
                    zohoSdk.clearUserData()
                    completionBlock.onError(SSOServiceError.AuthenticationFailure)
                } else {
                    completionBlock.onSuccess(true)
                }
            }
        })
    }

    override fun getOAuthToken(completionHandler: SSOServiceCallback<String>) {
        // Exceptions thrown by the getToken call are logged and reported as ServerError instead of
        // propagating.
        try {
            zohoSdk.getToken(object : ZohoTokenCallback {
                override fun onTokenFetchInitiated() {}
                override fun onTokenFetchComplete(zohoToken: ZohoToken?) {
                    // A completed fetch with either a null token object or a null token string is
                    // reported as ServerError. Otherwise the token string is passed on.
                    if (zohoToken?.token == null) {
                        completionHandler.onError(SSOServiceError.ServerError)
                    } else {
                        completionHandler.onSuccess(zohoToken.token)
                    }
                }

                override fun onTokenFetchFailed(errorCode: ZohoErrorCodes?) {
                    DashboardLogger.e("Token Fetch Failed", "${errorCode?.description} code :${errorCode?.name}")
                    // Only NETWORK_ERROR maps to NetworkError. Every other code, null included,
                    // becomes AuthenticationFailure.
                    if (errorCode == ZohoErrorCodes.NETWORK_ERROR) {
                        completionHandler.onError(SSOServiceError.NetworkError)
                    } else {
                        completionHandler.onError(SSOServiceError.AuthenticationFailure)
                    }
                }
            })
        } catch (e: Exception) {
            DashboardLogger.e("Token Fetch Failed", "${e.message}")
            completionHandler.onError(SSOServiceError.ServerError)

        }
    }

    override fun initializeSSO(
        clientId: String?,
        clientSecret: String?,
        iamUrl: String?,
        scopes: String?
    ) {
        // Nullable arguments are passed through unchanged, and the trailing true is fixed for
        // every call.
        zohoSdk.init(clientId, clientSecret, iamUrl, scopes, true)
    }

    override fun signOutUser(completionHandler: SSOServiceCallback<Boolean>) {
        // The SDK chooses the branch. logoutUser clears local data and reports success, while
        // retainUser reports AuthenticationFailure and ignores the token it receives.
        zohoSdk.checkAndLogout(object : CheckAndLogoutListener {
            override fun logoutUser() {
                zohoSdk.clearUserData()
                completionHandler.onSuccess(true)
            }

            override fun retainUser(zohoToken: ZohoToken) {
                completionHandler.onError(SSOServiceError.AuthenticationFailure)
            }
        })
    }

    override fun logoutUser(completionHandler: SSOServiceCallback<Boolean>) {
        // On revoke failure, local data is still cleared before ServerError is reported. On
        // success, no clearUserData call is made here.
        zohoSdk.revoke(object : ZohoSDK.OnLogoutListener {
            override fun onLogoutSuccess() {
                completionHandler.onSuccess(true)
            }

            override fun onLogoutFailed() {
                zohoSdk.clearUserData()
                completionHandler.onError(SSOServiceError.ServerError)
            }
        })
    }

    override fun clearUserData() {
        zohoSdk.clearUserData()
    }

    override fun getUserDetails(): ZDUserData? {
        return null
    }

    override fun getUsersList(): List<ZDUserData>? {
        return null
    }

    override fun setCurrentUser(zuid: String) {

    }

    override fun handleRedirection(activity: Activity) {
        zohoSdk.handleRedirection(activity)
    }

    /**
     * Delegates to the SSOKit interface's default implementation.
     */
    override fun getMDMHeaders(): Map<String, String> {
        return super.getMDMHeaders()
    }

    /**
     * URLs are returned unchanged.
     */
    override fun transformURL(url: String): String {
    return url
    }
}
