/*
 * Keeps the signed-in session for both the cloud and the on-premise SSO kits, and keeps the user's
 * profile and on-premise connection settings in SharedPreferences-backed properties. Both sign-in
 * views open the SSO kit. On success they pass through handleTokenFetchComplete, which records the
 * login domain, refreshes the profile (from the cloud kit, or from a /getuserdetails request
 * on-premise), opens the user database and then reports success. getOauthToken sends token
 * requests to whichever kit is signed in, and it hands failures that are not network failures to
 * signOutListener. getOrgDetails caches organization details in orgDetailsList and can create an
 * organization once when the list comes back empty.
 */
package com.zoho.dashboards.common

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import com.zoho.dashboards.app.ZDAppSetup
import com.zoho.dashboards.dataModals.DeviceType
import java.net.URLDecoder
import kotlin.text.Regex
import org.json.JSONObject
import unnamed.AppLogger
import com.zoho.zdcommon.APITrackingConstants as AppticsKey
import unnamed.EndpointResultAdapter
import unnamed.JsonElementUtils
import unnamed.JsonMapBuilder
import unnamed.NoNetworkSsoError
import com.zoho.zdcore.share.datamodals.OrgDetailsList
import unnamed.ResultAdapter
import com.zoho.zdcore.zdcommon.libs.ZDErrorType
import unnamed.SlotHolder
import unnamed.SsoCallback
import unnamed.SsoError
import unnamed.DataCenter
import unnamed.AppticsFeatureController
import unnamed.ViewAction

/**
 * All members live in the companion object, so callers use them statically and share one set of
 * persisted and in-memory state.
 */
class SessionHelperFunctions {
    companion object {
        /**
         * Read once when the companion initializes; if it is null, every property below returns
         * its fallback and every write is dropped.
         */
        private var pref: SharedPreferences? = AppDelegate.getSharedPreferences()
        /**
         * Picked when the build number parses to 5600 or more; it is OnPremiseScopes plus
         * ZROP.nlp.all.
         */
        private const val NewOnPremiseScopes = "ZROP.share.all,ZROP.metadata.all,ZROP.modeling.all,ZROP.data.all,ZROP.mobilebi.all,ZROP.dashboardapi.all,ZROP.mobileapi.all,ZROP.embed.all,ZROP.nlp.all"
        private const val OnPremiseScopes = "ZROP.share.all,ZROP.metadata.all,ZROP.modeling.all,ZROP.data.all,ZROP.mobilebi.all,ZROP.dashboardapi.all,ZROP.mobileapi.all,ZROP.embed.all"
        /**
         * Recomputed on every read: true only when no on-premise user is signed in and the build
         * type is not white label.
         */
        val showOrgInfo: Boolean
            get() = isOnPremiseUserSignedIn().not() && AppProperties.buildType.isWhiteLabel().not()
        /**
         * In-memory cache filled by getOrgDetails; null makes the next getOrgDetails call fetch
         * again.
         */
        var orgDetailsList: OrgDetailsList? = null
        /**
         * Receives the caller's completion callback; while it is null, handleSignOutUser and
         * checkAndLogoutUserDuringInvalidOAuth do nothing and never call their callbacks.
         */
        var signOutListener: (((Boolean) -> Unit) -> Unit)? = null

        /**
         * Order matters: the domain is saved first, then the profile is refreshed and the database
         * opened. On-premise, updateUserInfo only starts a request, so completionHandler(true) can
         * run before name and email are stored.
         */
        internal fun handleTokenFetchComplete(completionHandler: (Boolean, ErrorType) -> Unit) {
            // Writes "OnPermise" for an on-premise target and "Cloud" for any other target type.
            Companion.lastLoginDomain = if (AppProperties.targetType == DataCenter.OnPremise) "OnPermise" else  "Cloud"
            updateUserInfo()
            initializeUserDB()
            completionHandler(true, ErrorType.None)
        }

        /**
         * Reports failure to the caller first; errorCode is only written to the LOGIN log.
         */
        internal fun handleTokenFetchFailed(completionHandler: (Boolean, ErrorType) -> Unit, errorCode: Any?) {
            completionHandler(false, ErrorType.AuthenticationFailure)
            AppLogger.tag("LOGIN").log("onTokenFetch Failed reason :$errorCode")
        }

        /**
         * Skipped when AppDelegate has no instance, so no database is opened then.
         */
        private fun initializeUserDB() {
            AppDelegate.getInstance()?.let {
                DashboardDataManager.initializeUserDataBase(it.applicationContext)
            }
        }

        /**
         * For cloud users, copies the kit's details synchronously and does nothing if the kit
         * returns none. Otherwise it asks the configured host and writes the fields inside the
         * response callback.
         */
        internal fun updateUserInfo() {
            if (isCloudUserSignedIn()) {
                val keyParamMap = AppDelegate.zdFeatureImpl.getSSOImplementation(false).getUserDetails()
                keyParamMap?.let { detail ->
                    displayName = detail.displayName
                    email = detail.email
                    fullName = detail.displayName
                    zuid = detail.zuid
                }
            } else {
                val urlString = "${AppProperties.hostName}/getuserdetails"

                // The tracker starts before the request and is ended in the callback with the
                // request's error code, whether or not a response body arrived.
                val trackerId = ZDApiTracker.startTrackApi(AppDelegate.zdFeatureImpl.getAppticsStringValue(AppticsKey.GET_USER_DETAILS), HTTPMethod.GET.toString())

                NetworkHandler().sendRequestWith(urlString, HTTPMethod.GET, body = null, orgId = null) { responseObject: JSONObject?, httpStatusCode: Any?, errorType: ErrorType ->
                    ZDApiTracker.endTrackApi(trackerId, errorType.code)
                    responseObject?.let { data ->
                        val data1 = JSONObject(data.toString())
                        val userDetails = data1.optJSONObject("user")
                        // A missing "user" object or missing keys give empty strings, and email
                        // comes only from the first entry of "emails", so a failed parse stores
                        // blanks.
                        val zuid = userDetails?.optString("zuid") ?: ""
                        val firstName = userDetails?.optString("firstname") ?: ""
                        val lastName = userDetails?.optString("lastname") ?: ""
                        val displayName = userDetails?.optString("displayname") ?: ""
                        val emails = userDetails?.optJSONArray("emails")
                        val firstEmailObject = emails?.optJSONObject(0)
                        val email = firstEmailObject?.optString("email") ?: ""

                        this.displayName  = displayName
                        this.email = email
                        // The full name is URL-decoded. Example: firstname "Mary%20Ann" with an
                        // empty lastname gives "Mary%20Ann " trimmed to "Mary%20Ann", which
                        // decodes to "Mary Ann"; a "+" would also decode to a space.
                        fullName = URLDecoder.decode("$firstName $lastName".trim(), "UTF-8")
                        // A non-blank full name replaces the displayname just stored; when both
                        // name parts are empty, the server's displayname stays.
                        if (fullName.isNotBlank()) {
                            this.displayName = fullName
                        }
                        this.zuid = zuid
                    }
                }
            }
        }

        /**
         * getSSOImplementation(false) is the cloud kit throughout this class, and true is the
         * on-premise kit.
         */
        fun isCloudUserSignedIn(): Boolean {
            return AppDelegate.zdFeatureImpl.getSSOImplementation(false).isUserSignedIn()
        }

        fun isOnPremiseUserSignedIn(): Boolean {
            return AppDelegate.zdFeatureImpl.getSSOImplementation(true).isUserSignedIn()
        }

        // Signed in with exactly one of the cloud or on-premise accounts
        fun isUserSignedIn(): Boolean {
            val cloudInstance = AppDelegate.zdFeatureImpl.getSSOImplementation(false)
            val onPremiseInstance = AppDelegate.zdFeatureImpl.getSSOImplementation(true)
            return (cloudInstance.isUserSignedIn() && onPremiseInstance.isUserSignedIn()).not()
                    && (cloudInstance.isUserSignedIn() || onPremiseInstance.isUserSignedIn())
        }

        /**
         * Delegates fully to signOutListener, the same path as handleSignOutUser; the Boolean
         * passed back decides what getOauthToken reports.
         */
        fun checkAndLogoutUserDuringInvalidOAuth(completionHandler: (Boolean) -> Unit) {
            signOutListener?.invoke(completionHandler)
        }

        /**
         * Runs the sign-in step on the current activity's UI thread; with no current activity it
         * fails at once with AuthenticationFailure.
         */
        fun openOnPremiseSignInView(host: String, clientId: String, clientSecret: String, completionHandler: (Boolean, ErrorType) -> Unit) {
            val activity = AppDelegate.currentActivity
            activity?.let {
                it.runOnUiThread { handleSessionResult(host, clientId, clientSecret, it, completionHandler) }
            } ?: run {
                completionHandler(false, ErrorType.AuthenticationFailure)
            }
        }

        /** openOnPremiseSignInView's UI-thread step (DispatchRunnable's kind 2 calls it too). */
        internal fun handleSessionResult(host: String, clientId: String, clientSecret: String, activity: android.app.Activity, completionHandler: (Boolean, ErrorType) -> Unit) {
            // If any of host, clientId or clientSecret is empty, the kit is not re-initialized and
            // the sign-in view opens with the kit's earlier configuration.
            val instance = AppDelegate.zdFeatureImpl.getSSOImplementation(true)

            if (host.isNotEmpty() && clientId.isNotEmpty() && clientSecret.isNotEmpty()) {
                prepareOnPremiseTrust(host)
                val authURL = "$host/iam"

                // A non-numeric or empty build number becomes 0 and so selects OnPremiseScopes.
                // The raw value is also saved for initializeZohoAuth and checkAndEnhanceScopes.
                val buildNumberValue = OnPremiseRequestUtil.buildNumber.toIntOrNull() ?: 0
                val scopes = if (buildNumberValue >= 5600) NewOnPremiseScopes else OnPremiseScopes
                buildNumber = OnPremiseRequestUtil.buildNumber

                instance.initializeSSO(clientId, clientSecret, authURL, scopes)
            }

            instance.openSignInView(activity, true, object: SsoCallback<Boolean> {
                override fun onSuccess(result: Boolean) {
                    // On success the target type, remembered host and client credentials are all
                    // stored before the shared completion path reads AppProperties.targetType.
                    AppProperties.setTargetType(DataCenter.OnPremise)
                    rememberOnPremiseHost(host)
                    onPermiseClientSecret = clientSecret
                    onPermiseClientId = clientId
                    handleTokenFetchComplete(completionHandler)
                }

                override fun onError(error: SsoError) {
                    // Clears the stored credentials and profile but leaves onPermiseHost and
                    // isTrusted as prepareOnPremiseTrust set them.
                    clearUserPreferences()
                    completionHandler(false, ErrorType.AuthenticationFailure)
                }
            })
        }

        /** Sets the analytics user key to the signed-in user's email, as the launcher's updateAppticsUser does. */
        fun initAppticsUser() {
            // Nothing happens when the feature has no analytics implementation; the key sent is
            // the currently stored email, which may be blank.
            AppDelegate.zdFeatureImpl.getAppticsImpl()?.let { (it as AppticsFeatureController).updateUserKey(email) }
        }

        /**
         * Besides answering the question, this overwrites the stored profile with the cloud kit's
         * details. It returns true only when location is exactly "cn" and false when the kit has
         * no details.
         */
        fun isCNUser(): Boolean {
            var isCNUser = false
            val userDetails = AppDelegate.zdFeatureImpl.getSSOImplementation(false).getUserDetails()
            userDetails?.let { detail ->
                displayName = detail.displayName
                email = detail.email
                fullName = detail.displayName
                zuid = detail.zuid
                isCNUser = detail.location == "cn"
            }
            return isCNUser
        }

        /**
         * Persists the host and marks it trusted before the trust manager is pointed at it, so
         * later requests to that host use the same setting.
         */
        fun prepareOnPremiseTrust(host: String) {
            Companion.onPermiseHost = host
            isTrusted = true
            CustomTrustManager.setOnPremiseHost(host)
        }

        /**
         * Unlike prepareOnPremiseTrust, this also records lastOnPermiseHost, and it is called only
         * after a successful on-premise sign-in.
         */
        fun rememberOnPremiseHost(host: String) {
            lastOnPermiseHost = host
            prepareOnPremiseTrust(host)
        }

        /**
         * Re-initializes the on-premise kit from the persisted host and credentials. Any empty
         * value skips it, so after clearUserPreferences nothing is initialized.
         */
        fun initializeZohoAuth() {
            val onPremiseHost = onPermiseHost
            val onPermiseClientId = onPermiseClientId
            val onPermiseClientSecret = onPermiseClientSecret

            if (onPremiseHost != "" && onPermiseClientId != "" && onPermiseClientSecret != "") {
                prepareOnPremiseTrust(onPremiseHost)
                val authUrl = "$onPremiseHost/iam"

                // Uses the persisted buildNumber rather than OnPremiseRequestUtil. Example: "5612"
                // gives 5612 and NewOnPremiseScopes, while "" gives 0 and OnPremiseScopes.
                val buildNumberValue = buildNumber.toIntOrNull() ?: 0
                val scopes = if (buildNumberValue >= 5600) NewOnPremiseScopes else OnPremiseScopes
                val instance = AppDelegate.zdFeatureImpl.getSSOImplementation(true)
                instance.initializeSSO(onPermiseClientId, onPermiseClientSecret, authUrl, scopes)
            }
        }

        /**
         * Asks the signed-in kit to enhance its scopes, as the new launcher's ensureRequiredScopes
         * does: on-premise with the scope list the stored build number picks (as initializeZohoAuth),
         * cloud with "" (the kit checks its own scopes). The kit's result goes to completionHandler.
         */
        fun checkAndEnhanceScopes(completionHandler: (Boolean, ErrorType) -> Unit) {
            val onPremise = isOnPremiseUserSignedIn()
            // A cloud user, or no on-premise user, gets the cloud kit and ""; an on-premise user
            // gets the list picked by the stored build number.
            val scopes = if (!onPremise) "" else if ((buildNumber.toIntOrNull() ?: 0) >= 5600) NewOnPremiseScopes else OnPremiseScopes
            AppDelegate.zdFeatureImpl.getSSOImplementation(onPremise).checkAndEnhanceScope(scopes, object : SsoCallback<Boolean> {
                override fun onSuccess(data: Boolean) {
                    completionHandler(data, ErrorType.None)
                }

                override fun onError(error: SsoError) {
                    completionHandler(false, ErrorType.AuthenticationFailure)
                }
            })
        }

        /**
         * The cloud kit is initialized with all four values null, unlike the on-premise kit, which
         * gets client credentials, auth URL and scopes.
         */
        fun initializeZSSOKit() {
            AppDelegate.zdFeatureImpl.getSSOImplementation(false).initializeSSO(null, null, null, null)
        }

        fun openCloudSignInView(showLoginView: Boolean = false, completionHandler: (Boolean, ErrorType) -> Unit) {
            val instance = AppDelegate.zdFeatureImpl.getSSOImplementation(false)
            // The !! means this throws when there is no current activity, whereas
            // openOnPremiseSignInView reports AuthenticationFailure in that case.
            instance.openSignInView(AppDelegate.currentActivity!!, showLoginView, object : SsoCallback<Boolean> {
                override fun onSuccess(result: Boolean) {
                    handleTokenFetchComplete(completionHandler)
                }

                override fun onError(error: SsoError) {
                    handleTokenFetchFailed(completionHandler, error)
                }
            })
        }

        fun handleSignOutUser(onCompletion: (Boolean) -> Unit) {
            signOutListener?.invoke(onCompletion)
        }

        /**
         * Clears the signed-in user's stored details (clearUserPreferences) and opens the login
         * screen, handing it the deep link as the "deepLinkData" string it passes back to the
         * launcher after sign-in; the launcher finishes, as on its other routes. The screen is
         * named by string, as the sign-out path names the launcher it opens.
         */
        fun resetUserDetailsAndOpenLoginView(activity: Activity? = AppDelegate.currentActivity, deepLinkData: Uri? = null) {
            clearUserPreferences()
            // With no activity, the preferences are still cleared but no screen opens.
            val launcher = activity ?: return
            launcher.startActivity(Intent().apply {
                setClassName(launcher, "com.zoho.dashboards.launcher.view.LoginActivity")
                deepLinkData?.let { putExtra("deepLinkData", it.toString()) }
            })
            launcher.finish()
        }

        // Replaces the localhost origin in server-sent URLs with the configured on-premise host
        fun resolveOnPremiseHost(url: String): String {
            return if (isOnPremiseUserSignedIn() && url.startsWith("https://localhost")) {
                var host = onPermiseHost
                val portRegex = Regex("https://localhost(:\\d+)?")
                host = portRegex.replace(url, host)
                host
            } else
                url
        }

        /**
         * With a cached list, only onCompletion runs. Otherwise the result is cached even when
         * null, so a failed fetch is retried on the next call.
         */
        fun getOrgDetails(createIfEmpty: Boolean = true, onCompletion: () -> Unit = {}) {
            if (orgDetailsList == null) {
                val UuidserviceService = SlotHolder(ZDAppSetup.getKMPService(), null)
                val completion: (OrgDetailsList?, ZDErrorType) -> Unit = { orgDetails, errorCode ->
                    orgDetailsList = orgDetails

                    if (createIfEmpty && orgDetails?.orgList?.isEmpty() == true && errorCode == ZDErrorType.None) {
                        createOrg {
                            orgDetailsList = null
                            getOrgDetails(createIfEmpty = false, onCompletion)
                        }
                    } else {
                        onCompletion()
                    }
                }
                val endpoint = ViewAction.ORG_DETAILS
                val url = UuidserviceService.endpointUrl(endpoint)
                UuidserviceService.httpClient.get(url, callback = EndpointResultAdapter(9, endpoint, completion))
            } else {
                onCompletion()
            }
        }

        /**
         * Posts a config whose orgName is the stored displayName and whose source depends on
         * whether the device is a phone. onComplete runs whatever error type the post returns.
         */
        fun createOrg(onComplete: (() -> Unit)) {

            val UuidserviceService = SlotHolder(ZDAppSetup.getKMPService(), null)
            val isPhone = AppProperties.deviceType == DeviceType.SmartPhones
            // Reads the persisted displayName once, so the org name is whatever the last profile
            // refresh stored.
            var displayName = displayName

            val completion: (ZDErrorType) -> Unit = {
                onComplete()
            }

            val endpoint = ViewAction.ORG_DETAILS
            val configBuilder = JsonMapBuilder()
            configBuilder.put("orgName", JsonElementUtils.jsonString(displayName))

            configBuilder.put("orgDesc", JsonElementUtils.jsonString(""))

            configBuilder.put("isAnalyticsUser", JsonElementUtils.jsonBoolean(true))

            configBuilder.put("isTrialUser", JsonElementUtils.jsonBoolean(true))

            configBuilder.put("isMobileApp", JsonElementUtils.jsonBoolean(true))
            if (isPhone)
                configBuilder.put("source", JsonElementUtils.jsonString("Mobile - Android App"))
            else
                configBuilder.put("source", JsonElementUtils.jsonString("Tablet - Android App"))
            val config = configBuilder.build()
            val body = mapOf("config" to config)
            val url = UuidserviceService.endpointUrl(endpoint)
            UuidserviceService.httpClient.post(url, body = body, callback = ResultAdapter(completion, 6))
        }

        fun getOauthToken(completionHandler: (String?, ErrorType) -> Unit) {
            // Not signed in includes having both kits signed in; either way the caller gets a null
            // token with ErrorType.None.
            if (SessionHelperFunctions.isUserSignedIn().not()) {
                completionHandler(null, ErrorType.None)
                return
            }

            if (isCloudUserSignedIn())  {
                val authStatus = AppDelegate.zdFeatureImpl.getSSOImplementation(false)
                authStatus.getOAuthToken(object: SsoCallback<String?> {
                    override fun onSuccess(status: String?) {
                        completionHandler(status, ErrorType.None)
                    }

                    override fun onError(error: SsoError) {
                        // A network failure is reported directly without touching the sign-out
                        // path.
                        if(error is NoNetworkSsoError) {
                            completionHandler(null, ErrorType.NoNetworkConnection)
                            return
                        }
                        // ServerError is reported only if the listener passes back false; on true,
                        // or with no listener, completionHandler is never called.
                        SessionHelperFunctions.checkAndLogoutUserDuringInvalidOAuth {
                            if (!it) {
                                completionHandler(null, ErrorType.ServerError)
                            }
                        }
                    }
                })
            } else {
                val authStatus = AppDelegate.zdFeatureImpl.getSSOImplementation(true)
                // The try covers only the on-premise call; a synchronous throw from the cloud kit
                // is not caught here.
                try {
                    authStatus.getOAuthToken(object: SsoCallback<String?> {
                        override fun onSuccess(status: String?) {
                            completionHandler(status, ErrorType.None)
                        }

                        override fun onError(error: SsoError) {
                            if(error is NoNetworkSsoError) {
                                completionHandler(null, ErrorType.NoNetworkConnection)
                                return
                            }
                            SessionHelperFunctions.checkAndLogoutUserDuringInvalidOAuth {
                                if (!it) {
                                    completionHandler(null, ErrorType.ServerError)
                                }
                            }
                        }
                    })
                } catch (e: Exception) {
                  // A synchronous exception from the on-premise SSO call clears its stored user
                  // data. completionHandler receives a null token with AuthenticationFailure.
                  authStatus.clearUserData()
                  completionHandler(null, ErrorType.AuthenticationFailure)
                }
            }
        }

        /**
         * Clears client credentials and profile only; onPermiseHost, lastOnPermiseHost, isTrusted,
         * buildNumber, lastLoginDomain and the cached orgDetailsList are kept.
         */
        fun clearUserPreferences() {
            onPermiseClientId = ""
            onPermiseClientSecret = ""
            email  = ""
            zuid = ""
            displayName = ""
            fullName = ""
        }

        /**
         * Like every persisted property below, it reads from pref on each access and writes with
         * apply(), which updates the in-memory preferences at once and writes to disk in the
         * background.
         */
        var onPermiseHost: String
            get() = pref?.getString("onPermiseHost", "") ?: ""
            set(value) {
                val editor = pref?.edit()?.apply {
                    putString("onPermiseHost", value)
                }
                editor?.apply()
            }

        /**
         * Stored under the key "TRUST_ZOHO_ANALYTICS_ON_PREMISE" and false when unset.
         */
        var isTrusted: Boolean
            get() = pref?.getBoolean("TRUST_ZOHO_ANALYTICS_ON_PREMISE", false) ?: false
            set(value) {
                val editor = pref?.edit()?.apply {
                    putBoolean("TRUST_ZOHO_ANALYTICS_ON_PREMISE", value)
                }
                editor?.apply()
            }

        /**
         * Stored under the generic key "clientId"; the secret below uses "clientSecret".
         */
        var onPermiseClientId: String
            get() = pref?.getString("clientId", "") ?: ""
            set(value) {
                val editor = pref?.edit()?.apply {
                    putString("clientId", value)
                }
                editor?.apply()
            }

        var onPermiseClientSecret: String
            get() = pref?.getString("clientSecret", "") ?: ""
            set(value) {
                val editor = pref?.edit()?.apply {
                    putString("clientSecret", value)
                }
                editor?.apply()
            }


        var zuid: String
            get() = pref?.getString("zuid", "") ?: ""
            set(value) {
                val editor = pref?.edit()?.apply {
                    putString("zuid", value)
                }
                editor?.apply()
            }

        var lastOnPermiseHost: String
            get() = pref?.getString("lastOnPermiseHost", "") ?: ""
            set(value) {
                val editor = pref?.edit()?.apply {
                    putString("lastOnPermiseHost", value)
                }
                editor?.apply()
            }

        /**
         * Falls back to "Cloud" when the key is unset, but to "" when pref itself is null.
         */
        var lastLoginDomain: String
            get() = pref?.getString("lastLoginDomain", "Cloud") ?: ""
            set(value) {
                val editor = pref?.edit()?.apply {
                    putString("lastLoginDomain", value)
                }
                editor?.apply()
            }

        var fullName: String
            get() = pref?.getString("fullName", "") ?: ""
            set(value) {
                val editor = pref?.edit()?.apply {
                    putString("fullName", value)
                }
                editor?.apply()
            }

        var email: String
            get() = pref?.getString("email", "") ?: ""
            set(value) {
                val editor = pref?.edit()?.apply {
                    putString("email", value)
                }
                editor?.apply()
            }

        var displayName: String
            get() = pref?.getString("displayName", "") ?: ""
            set(value) {
                val editor = pref?.edit()?.apply {
                    putString("displayName", value)
                }
                editor?.apply()
            }

        /**
         * Kept as text and parsed with toIntOrNull where it is used, so a non-numeric value counts
         * as 0.
         */
        var buildNumber: String
            get() = pref?.getString("buildNumber", "") ?: ""
            set(value) {
                val editor = pref?.edit()?.apply {
                    putString("buildNumber", value)
                }
                editor?.apply()
            }

        // Organization-related
        var orgPayloadEncryptionDetails: MutableMap<Long, Boolean> = mutableMapOf()


        // Constants and properties
        val allowOrgOperation: Boolean = AppProperties.buildType.isWhiteLabel().not()
    }
}
