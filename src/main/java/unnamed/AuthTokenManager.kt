/*
 * Obtains, caches, refreshes and revokes OAuth access tokens for signed-in users, and clears their
 * local data. Callers go through getTokenInternal. It returns the cached token when isTokenUsable
 * accepts it and otherwise refreshes under the lock monitor: SSO accounts through
 * fetchAccessTokenWithSignatureCheck after a signing-certificate check, other accounts through
 * refreshAccessToken, which can fall back to retryWithClientSecrets. Both refresh paths hold
 * refreshLock while they post to the token endpoint and unlock it by hand before each return. Both
 * write the new token to the companion tokenCache and to AccountsDatabase. getCachedToken and
 * cacheToken synchronize on the companion, so the in-memory map is read and filled one thread at a
 * time.
 */
package unnamed

import android.accounts.AccountManager
import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.database.sqlite.SQLiteException
import android.net.Uri
import android.os.Build

import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow

import com.zoho.accounts.zohoaccounts.DeviceIDHelper
import com.zoho.accounts.zohoaccounts.Util
import com.zoho.accounts.zohoaccounts.database.AccountEntity

import java.util.ArrayList
import java.util.Arrays
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.locks.ReentrantLock

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope

import okhttp3.FormBody

import org.json.JSONException
import org.json.JSONObject
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK

/**
 * Holds no per-user fields; per-user token state lives in the companion tokenCache and in
 * AccountsDatabase, keyed by zuid.
 */
class AuthTokenManager(context: Context) : CoroutineScope {
    val context: Context = context
    val job = kotlinx.coroutines.Job()
    /**
     * Monitor for the double-checked refresh in getTokenInternal. Only one thread at a time
     * re-tests isTokenUsable and starts a refresh, so callers that waited see the fresh token
     * instead of refreshing again.
     */
    val lock: Any = Any()
    /**
     * Held across the network call in both refresh paths. When reached from getTokenInternal it is
     * taken inside lock, so the nesting order is lock then refreshLock.
     */
    val refreshLock: ReentrantLock = ReentrantLock()

    /**
     * Refreshes an SSO user's access token with the given clientId and scopes, but only after this
     * app's signing certificate matches that of the fixed companion package named below; otherwise
     * it returns app_signature_failed. withDelta shortens the returned expiry by 420000 ms so
     * callers renew early.
     */
    fun fetchAccessTokenWithSignatureCheck(
        user: UserProfile,
        withDelta: Boolean,
        scopes: String,
        forceRefresh: Boolean,
        clientId: String
    ): DeviceInfo {
        var isSignatureMatched: Boolean
        // Every return below unlocks this by hand first, so any new return path must do the same
        // or later refreshes will block.
        refreshLock.lock()
        val appContext = context
        try {
            val packageManager = appContext.packageManager
            // Below API 28 only the deprecated GET_SIGNATURES data is available.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                @Suppress("DEPRECATION")
                val signatures = packageManager.getPackageInfo(appContext.packageName, PackageManager.GET_SIGNATURES).signatures
                @Suppress("DEPRECATION")
                val oneAuthSignatures = packageManager.getPackageInfo("com.zoho.accounts.oneauth", PackageManager.GET_SIGNATURES).signatures
                // Arrays.equals needs the same number of signatures in the same order, so one
                // extra or reordered signer fails the check.
                isSignatureMatched = Arrays.equals(signatures, oneAuthSignatures)
            } else {
                val ownPackageInfo = packageManager.getPackageInfo(
                    appContext.packageName,
                    PackageManager.GET_SIGNING_CERTIFICATES
                )
                val oneAuthPackageInfo = packageManager.getPackageInfo(
                    "com.zoho.accounts.oneauth",
                    PackageManager.GET_SIGNING_CERTIFICATES
                )
                // A null signingInfo on either package counts as a mismatch in the else branch.
                if (ownPackageInfo.signingInfo != null && oneAuthPackageInfo.signingInfo != null) {
                    @Suppress("NewApi")
                    val apkContentsSigners = ownPackageInfo.signingInfo!!.apkContentsSigners
                    @Suppress("NewApi")
                    val oneAuthSigners = oneAuthPackageInfo.signingInfo!!.apkContentsSigners
                    // Set of this app's current signers. One companion signer in common is enough:
                    // own {A,B} and companion {C,B} match on B.
                    val set = HashSet<Signature>(Arrays.asList(*apkContentsSigners))
                    var matchedCurrent = false
                    var i = 0
                    val length = oneAuthSigners.size
                    while (true) {
                        if (i >= length) {
                            break
                        }
                        if (set.contains(oneAuthSigners[i])) {
                            matchedCurrent = true
                            break
                        }
                        i++
                    }
                    // Starts as matched and is cleared only if neither the current signers nor the
                    // signing history share a certificate with the companion.
                    isSignatureMatched = true
                    if (!matchedCurrent) {
                        // fall back to the app's signing certificate history
                        @Suppress("NewApi")
                        val signingHistory = ownPackageInfo.signingInfo!!.signingCertificateHistory
                        @Suppress("NewApi")
                        val oneAuthSignersForHistory = oneAuthPackageInfo.signingInfo!!.apkContentsSigners
                        // The signing history lets a companion still signed with an older
                        // certificate of this app pass after a key rotation.
                        val historySet = HashSet<Signature>(Arrays.asList(*signingHistory))
                        var matchedHistory = false
                        for (signature in oneAuthSignersForHistory) {
                            if (historySet.contains(signature)) {
                                matchedHistory = true
                                break
                            }
                        }
                        if (!matchedHistory) {
                            isSignatureMatched = false
                        }
                    }
                } else {
                    isSignatureMatched = false
                }
            }
        } catch (e: PackageManager.NameNotFoundException) {
            isSignatureMatched = false
        }
        if (!isSignatureMatched) {
            val errorCode: ErrorCode = ErrorCode.app_signature_failed
            // The trace is a new Throwable built from the error description, so the error carries
            // a stack without any real exception behind it.
            errorCode.setTrace(Throwable(errorCode.getDescription()))
            refreshLock.unlock()
            return DeviceInfo(errorCode)
        }
        val host = IAMOAuth2SDK.getInstance(appContext)
        val zuid = user.zuid!!
        val refreshTokenInternal = host.getRefreshToken(zuid)
        val refreshToken: String? = refreshTokenInternal // the SDK's getRefreshToken gives the token itself
        // Without a stored refresh token, control skips to the end, where the user is removed from
        // the SDK.
        if (refreshToken != null) {
            // Re-checked after taking refreshLock, so a token that another holder of the lock has
            // just refreshed is reused instead of fetched again.
            if (isTokenUsable(user, forceRefresh, withDelta)) {
                val cachedToken = getCachedToken(zuid, withDelta)
                val result = DeviceInfo(cachedToken, withDelta, zuid)
                refreshLock.unlock()
                return result
            }
            val headers = NetworkUtils.getTokenHeaders(appContext, true)
            // The result of pairMap is cast to HashMap so more entries can be added; the cast
            // throws if another Map type comes back.
            val parameters = ReportUtils.pairMap("client_id", clientId, "grant_type", "refresh_token") as HashMap<String, String>
            parameters["client_secret"] = host.getClientSecret(zuid)
            parameters["refresh_token"] = refreshToken
            parameters["scope"] = scopes
            var dclData: PayloadWrapper? = null
            try {
                dclData = PayloadWrapper.parse(user.locationMeta, user.location) // the user's stored DC-location details and location
            } catch (e2: Exception) {
            }
            // The dcl_metadata flag is sent only when the stored metadata could not be parsed;
            // parse errors are swallowed above and treated like null.
            if (dclData == null) {
                parameters["dcl_metadata"] = "true"
            }
            val mzuid = user.zuid
            // mzuid is the same value as zuid here and is sent only when non-empty.
            if (mzuid != null && mzuid.length > 0) {
                parameters["mzuid"] = mzuid
            }
            try {
                val requestClient = VolleyQueue.getInstance(appContext)
                // postForm returns the response directly, so this thread waits on the network
                // while holding refreshLock.
                val postForm = requestClient?.postForm(IamHelper.buildTokenUrl(user.accountsBaseUrl), parameters, headers)
                // If no VolleyQueue instance exists, postForm!! throws NullPointerException, which
                // the catch below turns into an error result after unlocking.
                if (postForm!!.success) {
                    val responseJson = postForm.response
                    if (responseJson.has("access_token")) {
                        val accessToken = responseJson.optString("access_token")
                        // expires_in is added to the millisecond clock as given: now 1,000,000 and
                        // expires_in 3,600,000 give 4,600,000.
                        val freshExpiryTime = System.currentTimeMillis() + responseJson.optLong("expires_in")
                        val apiDomain = responseJson.optString("api_domain")
                        // When the response carries dc_locations, the array's JSON text replaces
                        // the user's stored locationMeta and is also copied to the AccountManager
                        // account under X-Location-Meta.
                        if (responseJson.has("dc_locations")) {
                            val locationArray = responseJson.optJSONArray("dc_locations")
                            val locationString = locationArray?.toString()
                            // tokenDatabase only gates the update; the write itself goes through
                            // AccountsDatabase.database.
                            if (tokenDatabase != null) {
                                val userEntity = AccountsDatabase.database.userDao().find(zuid)
                                if (userEntity != null && locationString != null && locationString.isNotEmpty()) {
                                    userEntity.locationMeta = locationString
                                    AccountsDatabase.database.userDao().update(userEntity)
                                }
                            }
                            val accountByZuid = IamHelper.findAccount(appContext, user)
                            if (accountByZuid != null) {
                                AccountManager.get(appContext).setUserData(accountByZuid, "X-Location-Meta", locationString)
                            }
                        }
                        // The cache keeps the full expiry; only the returned copy is shortened.
                        cacheToken(
                            zuid,
                            AuthToken(
                                freshExpiryTime,
                                accessToken,
                                scopes,
                                "AT",
                                mzuid,
                                apiDomain
                            )
                        )
                        AccountsDatabase.upsertToken(freshExpiryTime, user.zuid, scopes, "AT", accessToken, apiDomain)
                        // b receives the returned deviceId only when a yields null for this
                        // context.
                        if (responseJson.has("deviceId") && DeviceIDHelper.a(appContext) == null) {
                            DeviceIDHelper.b(appContext, responseJson.optString("deviceId"))
                        }
                        refreshLock.unlock()
                        return DeviceInfo(
                            AuthToken(
                                if (withDelta) freshExpiryTime - 420000L else freshExpiryTime,
                                accessToken,
                                scopes,
                                "AT",
                                user.zuid,
                                apiDomain
                            )
                        )
                    } else {
                        // A failure body without an error field is reported as NETWORK_ERROR.
                        val error = if (responseJson.has("error"))
                            responseJson.optString("error")
                        else
                            ErrorCode.NETWORK_ERROR.name
                        // invalid_mobile_code wipes the user's tokens and prefs, then still falls
                        // through to the generic error result below.
                        if (error == ErrorCode.invalid_mobile_code.name) {
                            if (user.isSsoAccount) {
                                clearUserDataAndSync(user)
                            } else {
                                clearUserData(user)
                            }
                        }
                        val unconfirmedUser = ErrorCode.unconfirmed_user
                        if (error == unconfirmedUser.name) {
                            // The unc_token string from the body is returned together with the
                            // error code and 0.
                            val uncToken = responseJson.optString("unc_token")
                            refreshLock.unlock()
                            return DeviceInfo(uncToken, unconfirmedUser, 0)
                        }
                        val inactiveRefreshToken = ErrorCode.inactive_refreshtoken
                        if (error == inactiveRefreshToken.name) {
                            val incToken = responseJson.optString("inc_token")
                            refreshLock.unlock()
                            return DeviceInfo(incToken, inactiveRefreshToken, 0)
                        }
                        // Any other error string is mapped to an ErrorCode by parseErrorCode and
                        // traced with that string.
                        val errorCode: ErrorCode = NetworkUtils.parseErrorCode(error)
                        errorCode.setTrace(Throwable(error))
                        refreshLock.unlock()
                        return DeviceInfo(errorCode)
                    }
                } else {
                    // errorCode may be null here; DeviceInfo is built with it either way.
                    val errorCode = postForm.errorCode
                    if (errorCode != null) {
                        errorCode.setTrace(postForm.exception)
                    }
                    refreshLock.unlock()
                    return DeviceInfo(errorCode)
                }
            } catch (e3: Exception) {
                refreshLock.unlock()
                return DeviceInfo(NetworkUtils.errorFromException(e3))
            }
        }
        // Reached only when no refresh token is stored; the user is dropped from the SDK before
        // the error is reported.
        host.removeUser(user.zuid)
        refreshLock.unlock()
        return DeviceInfo(
            NetworkUtils.generalError("No refresh token available in DB - refreshAccessToken")
        )
    }

    /**
     * Entry point for a user's access token. forceRefresh skips the cache. withDelta is passed to
     * isExpiring and to the refresh, which then shortens returned expiries by 420000 ms.
     */
    fun getTokenInternal(user: UserProfile?, forceRefresh: Boolean, withDelta: Boolean): DeviceInfo {
        if (user != null) {
            val config = RegistrationConfig.DEFAULT_CONFIG
            val service = config.service
            val secure = config.secure
            var storedClientId: String? = null
            // With a secure config that names a service, the user's email must equal it ignoring
            // case; otherwise the user's token is revoked and UNAUTHORISED_USER is returned.
            if (secure && service != null && !service.equals(user.email, true)) {
                revokeUserToken(user, null)
                return DeviceInfo(ErrorCode.UNAUTHORISED_USER)
            }
            // SSO users need a matching AccountManager account. Unless canSkipAccountCheck allows
            // it, a missing account clears the user's data and ends with an error.
            if (user.isSsoAccount) {
                val ssoAccount = IamHelper.findAccount(context, user)
                val accountManager = AccountManager.get(context)
                if (ssoAccount == null) {
                    if (!NetworkUtils.canSkipAccountCheck(context)) {
                        if (user.isSsoAccount) {
                            clearUserDataAndSync(user)
                        } else {
                            clearUserData(user)
                        }
                        return DeviceInfo(
                            NetworkUtils.generalError("No ssoAccount available in account manager or email mismatch - internalGetToken")
                        )
                    }
                } else {
                    // The client id is read from the account as an auth token of type client_id.
                    storedClientId = accountManager.peekAuthToken(ssoAccount, "client_id")
                }
                // A missing or blank stored id falls back to the fixed client id string. This
                // includes the skipped-check case, where no account was found.
                val clientId =
                    if (storedClientId == null || storedClientId.isBlank()) "YOUR_CLIENT_ID"
                    else storedClientId

                // Fast path without the monitor; the same test repeats inside synchronized, so
                // only one waiting thread refreshes.
                if (isTokenUsable(user, forceRefresh, withDelta)) {
                    val zuid = user.zuid!!
                    val cachedToken = getCachedToken(zuid, withDelta)
                    return DeviceInfo(cachedToken, withDelta, user.zuid)
                }
                return synchronized(lock) {
                    if (!isTokenUsable(user, forceRefresh, withDelta)) {
                        // currScopes!! throws if the SSO user has no current scopes.
                        val scopes = user.currScopes!!
                        return@synchronized fetchAccessTokenWithSignatureCheck(
                            user,
                            withDelta,
                            scopes,
                            forceRefresh,
                            clientId
                        )
                    }
                    val zuid = user.zuid!!
                    val cachedToken = getCachedToken(zuid, withDelta)
                    DeviceInfo(cachedToken, withDelta, user.zuid)
                }
            }
            if (isTokenUsable(user, forceRefresh, withDelta)) {
                val zuid = user.zuid!!
                val cachedToken2 = getCachedToken(zuid, withDelta)
                return DeviceInfo(cachedToken2, withDelta, user.zuid)
            }
            return synchronized(lock) {
                if (!isTokenUsable(user, forceRefresh, withDelta)) {
                    // withDelta and forceRefresh map onto refreshAccessToken's resetAll and
                    // resetMode, in that order.
                    return@synchronized refreshAccessToken(user, withDelta, forceRefresh)
                }
                val zuid = user.zuid!!
                val cachedToken2 = getCachedToken(zuid, withDelta)
                DeviceInfo(cachedToken2, withDelta, user.zuid)
            }
        }
        // Only a null user reaches this point.
        return DeviceInfo(
            NetworkUtils.generalError("No userData available in currentUser - internalGetToken")
        )
    }

    /**
     * Interprets the server reply to a scope-enhancement request such as requestAddExtraScopes
     * returns. On success it stores the new scopes and force-refreshes the token so the token
     * carries them.
     */
    fun handleEnhanceScopeResponse(
        context: Context,
        user: UserProfile,
        response: ProfileResponse,
        scopes: String
    ): DeviceInfo {
        val userId = user.zuid

        try {
            if (response.success) {
                val responseJson = response.response
                if ("success" == responseJson.optString("status")) {
                    val enhancedScopeFlag = NetworkUtils.getEnhancedScopeFlag(context)
                    AccountsDatabase.getInstance(context)
                    AccountsDatabase.updateStatus(enhancedScopeFlag, userId)
                    IAMOAuth2SDK.getInstance(context)
                    IAMOAuth2SDK.saveScopes(user, scopes)
                    // forceRefresh true bypasses the cached token; withDelta false keeps the full
                    // expiry.
                    return getTokenInternal(user, true, false)
                }
                if ("failure" == responseJson.optString("status")) {
                    val error = responseJson.optString("error")
                    // Both error names are compared ignoring case.
                    if ("unverified_device".equals(error, true)) {
                        return DeviceInfo(ErrorCode.seamless_enhance_failed)
                    }
                    if ("scope_already_enhanced".equals(
                            error,
                            true
                        )
                    ) {
                        // An already-enhanced scope still updates the stored status, but returns
                        // an error code instead of fetching a new token.
                        val enhancedScopeFlag = NetworkUtils.getEnhancedScopeFlag(context)
                        AccountsDatabase.getInstance(context)
                        AccountsDatabase.updateStatus(enhancedScopeFlag, userId)
                        return DeviceInfo(ErrorCode.scope_already_enhanced)
                    }
                    return DeviceInfo(ErrorCode.scope_enhancement_failed)
                }
                // Any status other than success or failure, including a missing one, is treated as
                // failure.
                return DeviceInfo(ErrorCode.scope_enhancement_failed)
            } else {
                // errorCode!! throws if absent; the catch below then maps that exception's message
                // through parseErrorCode.
                val errorCode = response.errorCode!!
                errorCode.setTrace(response.exception)
                return DeviceInfo(errorCode)
            }
        } catch (e: Exception) {
            return DeviceInfo(NetworkUtils.parseErrorCode(e.message))
        }
    }

    /**
     * Removes the user's locally held session state: database rows, the cached token, the
     * ComponentHost2 map entry, and the current-user slot if it is this user. The prefs cleanup at
     * the end runs even for a null user or zuid.
     */
    fun clearUserData(user: UserProfile?) {
        val appContext = context
        if (user != null) {
            val zuid = user.zuid
            if (zuid != null) {
                if (tokenDatabase != null) {
                    AccountsDatabase.deleteAll(zuid)
                }
                if (tokenCache?.containsKey(zuid) == true) {
                    tokenCache?.remove(zuid)
                }
                // ComponentHost2's instance and instances are created on demand so the remove
                // below has a map to act on.
                if (ComponentHost2.instance == null) {
                    ComponentHost2.instance = ComponentHost2(12)
                }
                AccountsDatabase.getInstance(appContext)
                if (ComponentHost2.instances == null) {
                    ComponentHost2.instances = HashMap<String, AuthToken>()
                }
                ComponentHost2.instances?.remove(zuid)
                clearSyncUser(zuid)
            }
        }
        // This preference key is removed on every call, not just for this user.
        Util.removePreference(appContext, "rooted_device_access_approved")
        // With a null user the keys are built from the text null, such as null_app_version.
        clearLaunchPrefs(user)
    }

    /**
     * Runs the same steps as clearUserData; the code calls this variant for SSO accounts.
     */
    fun clearUserDataAndSync(user: UserProfile?) {
        val appContext = context
        if (user != null) {
            val zuid = user.zuid
            if (zuid != null) {
                if (tokenDatabase != null) {
                    AccountsDatabase.deleteAll(zuid)
                }
                if (tokenCache?.containsKey(zuid) == true) {
                    tokenCache?.remove(zuid)
                }
                if (ComponentHost2.instance == null) {
                    ComponentHost2.instance = ComponentHost2(12)
                }
                AccountsDatabase.getInstance(appContext)
                if (ComponentHost2.instances == null) {
                    ComponentHost2.instances = HashMap<String, AuthToken>()
                }
                ComponentHost2.instances?.remove(zuid)
                clearSyncUser(zuid)
            }
        }
        Util.removePreference(appContext, "rooted_device_access_approved")
        clearLaunchPrefs(user)
    }

    /**
     * Non-SSO users get their refresh token revoked through a queued server request, and
     * RevokeCallback receives the outcome with the listener. SSO users are cleared locally, and
     * the listener is told at once.
     */
    fun revokeUserToken(user: UserProfile, listener: ViewLifecycleListener?) {
        val host = IAMOAuth2SDK.getInstance(context)
        if (!user.isSsoAccount) {
            val zuid = user.zuid!!
            val refreshToken: String? = host.getRefreshToken(zuid)
            // A null refresh token makes revokeToken do nothing, so the callback then never runs.
            revokeToken(user.accountsBaseUrl, refreshToken, RevokeCallback(this, user, listener, 1))
            return
        }
        clearUserDataAndSync(user)
        if (listener != null) {
            listener.onComplete()
        }
    }

    /**
     * Queues a form POST of the refresh token to the revoke endpoint under accountsServer. Nothing
     * is sent when refreshToken is null or the client has no request queue.
     */
    fun revokeToken(accountsServer: String?, refreshToken: String?, callback: RevokeCallback?) {
        if (refreshToken != null) {
            val buildRevokeUrl = Uri.parse(accountsServer + "/oauth/v2/token/revoke").toString()
            val parameters = ReportUtils.singletonMap("token", refreshToken)
            val appContext = context
            val requestClient = VolleyQueue.getInstance(appContext)!!
            val defaultHeaders = NetworkUtils.getDefaultHeaders(appContext)
            // Separate RevokeListener instances wrap the same callback, one for the error and one
            // for the response.
            val errorListener = RevokeListener(callback)
            val responseListener = RevokeListener(callback)
            HttpRequester.mergeDefaultHeaders(defaultHeaders)
            val requestQueue = requestClient.requestQueue
            if (requestQueue != null) {
                val iamTokenRequest = IamTokenRequest(
                    buildRevokeUrl,
                    parameters,
                    defaultHeaders,
                    responseListener
                )
                iamTokenRequest.errorListener = errorListener
                requestQueue.add(iamTokenRequest)
            }
        }
    }

    /**
     * Coroutines launched on this scope run on Dispatchers.IO as children of job, so cancelling
     * job cancels them all.
     */
    override val coroutineContext: CoroutineContext
        get() {
            val job = this.job
            return job + kotlinx.coroutines.Dispatchers.IO
        }

    companion object {
        @JvmField
        var instance: AuthTokenManager? = null
        @JvmField
        var tokenDatabase: AccountsDatabase? = null
        @JvmField
        var tokenCache: HashMap<String, AuthToken?>? = null

        /**
         * Asks the server to add scope to the user's grant through the enhancement_scope_token
         * grant. Returns the raw response for handleEnhanceScopeResponse, or null when no request
         * client exists or anything throws.
         */
        @JvmStatic
        fun requestAddExtraScopes(
            context: Context,
            userData: UserProfile,
            tokenResult: DeviceInfo,
            scope: String
        ): ProfileResponse? {
            try {
                val clientSecret = IAMOAuth2SDK.getInstance(context).getClientSecret(userData.zuid)
                val parameters = HashMap<String, String>()
                parameters["client_id"] = RegistrationConfig.DEFAULT_CONFIG.name
                parameters["client_secret"] = clientSecret
                parameters["scope"] = scope
                parameters["grant_type"] = "enhancement_scope_token"
                // Headers come from the existing token result, then get X-Device-Id, which is set
                // to NOT_CONFIGURED when a returns null.
                val defaultHeaders = tokenResult.buildHeaders()
                val deviceId = DeviceIDHelper.a(context)
                if (deviceId != null) {
                    defaultHeaders["X-Device-Id"] = deviceId
                } else {
                    defaultHeaders["X-Device-Id"] = "NOT_CONFIGURED"
                }
                val requestClient = VolleyQueue.getInstance(context)
                if (requestClient != null) {
                    return requestClient.postForm(
                        Uri.parse(userData.accountsBaseUrl + "/oauth/v2/mobile/addextrascopes").toString(),
                        parameters,
                        defaultHeaders
                    )
                }
                return null
            } catch (e: Exception) {
                return null
            }
        }

        @JvmStatic
        @Synchronized
        fun getCachedToken(zuid: String, withDelta: Boolean): AuthToken {
            val cache = tokenCache
            if (cache != null && cache.containsKey(zuid)) {
                // A key mapped to null throws NullPointerException here, outside the catch below.
                val cached = tokenCache!![zuid]!!
                if (!cached.isExpiring(withDelta)) {
                    return tokenCache!![zuid]!!
                }
            }
            var fallbackToken: AuthToken? = null
            try {
                val storedToken: AuthToken? = if (tokenDatabase != null) {
                    AccountsDatabase.findAccount(zuid, "AT")
                } else {
                    null
                }
                // When there is no database or no AT row, storedToken!! throws and control moves
                // to the catch.
                cacheToken(zuid, storedToken!!)
                return tokenCache!![zuid]!!
            } catch (e: NullPointerException) {
                // The catch queries again and throws NullPointerException to the caller if there
                // is still no row, so callers such as isTokenUsable fail rather than get null.
                if (tokenDatabase != null) {
                    fallbackToken = AccountsDatabase.findAccount(zuid, "AT")
                }
                return fallbackToken!!
            }
        }

        /**
         * For SSO users the cached scope string must equal user.currScopes exactly, so the same scopes
         * in another order count as a mismatch. forceRefresh always makes this false.
         */
        @JvmStatic
        fun isTokenUsable(user: UserProfile, forceRefresh: Boolean, withDelta: Boolean): Boolean {
            val cachedToken = getCachedToken(user.zuid!!, withDelta)
            val isSSOAccount = user.isSsoAccount
            if (isSSOAccount && user.currScopes != cachedToken.scopes) {
                return false
            }
            // Example: with forceRefresh false and a non-expiring token the result is true;
            // setting forceRefresh or an expiring token gives false.
            return !(forceRefresh || cachedToken.isExpiring(withDelta))
        }

        /**
         * Posts the current access token with token_type_hint access_token to the introspect
         * endpoint at the user's resolved server URL. Returns null when no request client exists.
         */
        @JvmStatic
        fun introspectToken(
            context: Context,
            tokenResult: DeviceInfo,
            user: UserProfile
        ): ProfileResponse? {
            val defaultHeaders = tokenResult.buildHeaders()
            val parameters = HashMap<String, String>()
            parameters["token"] = tokenResult.token
            parameters["token_type_hint"] = "access_token"
            val requestClient = VolleyQueue.getInstance(context)
            if (requestClient != null) {
                val resolvedUrl = IamHelper.resolveStoredValue(context, user)
                return requestClient.postForm(
                    "$resolvedUrl/oauth/v2/introspect",
                    parameters,
                    defaultHeaders
                )
            }
            return null
        }

        @JvmStatic
        @Synchronized
        fun cacheToken(zuid: String, token: AuthToken?) {
            if (tokenCache == null) {
                tokenCache = HashMap<String, AuthToken?>()
            }
            tokenCache!![zuid] = token
        }

        /**
         * Sends this device's details to the modify endpoint as a deviceDetails JSON query
         * parameter, with an empty form body.
         */
        @JvmStatic
        fun updateDeviceDetails(
            context: Context,
            tokenResult: DeviceInfo,
            user: UserProfile
        ): ProfileResponse? {
            val defaultHeaders = tokenResult.buildHeaders()
            val parameters = HashMap<String, String?>()
            val deviceModel = Build.MODEL
            val deviceName = ReportUtils.concat(deviceModel, Build.BRAND)
            val deviceDetails = JSONObject()
            try {
                val appVersionName = context.packageManager
                    .getPackageInfo(context.packageName, 0).versionName
                deviceDetails.put("deviceModel", deviceModel)
                deviceDetails.put("deviceName", deviceName)
                deviceDetails.put("app_version", appVersionName)
                deviceDetails.put("ssokit_version", "6.4.7-beta2")
                if (DeviceIDHelper.a(context) != null) {
                    deviceDetails.put("deviceId", DeviceIDHelper.a(context))
                }
            } catch (e: JSONException) {
            } catch (e: PackageManager.NameNotFoundException) {
            }
            parameters["deviceDetails"] = deviceDetails.toString()
            val requestClient = VolleyQueue.getInstance(context)
            var response: ProfileResponse? = null
            if (requestClient != null) {
                val modifyUrl = IamHelper.appendQueryParams(
                    Uri.parse(
                        "${IamHelper.resolveStoredValue(
                            context,
                            user
                        )}/oauth/device/modify?"
                    ), parameters
                ).toString()
                val body = FormBody.Builder().build()
                response = requestClient.postBody(modifyUrl, body, defaultHeaders)
            }
            return response
        }
    }

    /**
     * Refreshes a non-SSO user's access token with the configured client id and the stored client
     * secret. resetAll acts as withDelta and resetMode as forceRefresh. An invalid client secret
     * or a database error hands over to retryWithClientSecrets.
     */
    fun refreshAccessToken(user: UserProfile, resetAll: Boolean, resetMode: Boolean): DeviceInfo {
        var host: IAMOAuth2SDK = IAMOAuth2SDK.getInstance(context)
        var userId = user.zuid!!
        var refreshTokenInternal: String? = host.getRefreshToken(userId)
        var refreshToken: String? = null
        if (refreshTokenInternal != null) {
            refreshToken = refreshTokenInternal
        }

        // No lock is taken when there is no refresh token; the else branch removes the user.
        if (refreshToken != null) {
            refreshLock.lock()
            // Re-checked under refreshLock, so a token that another thread just refreshed is
            // reused.
            if (isTokenUsable(user, resetMode, resetAll)) {
                var cachedToken: AuthToken = getCachedToken(userId, resetAll)
                var result = DeviceInfo(cachedToken, resetAll, userId)
                refreshLock.unlock()
                return result
            }
            var parameters: HashMap<String, String> = HashMap<String, String>()
            parameters["client_id"] = RegistrationConfig.DEFAULT_CONFIG.name
            var clientSecret1: String? = host.getClientSecret(userId)
            var clientSecret: String? = null
            // An empty secret leaves clientSecret null, which ends here with a general error.
            if (clientSecret1!!.length > 0) {
                clientSecret = clientSecret1
            }
            if (clientSecret == null) {
                refreshLock.unlock()
                return DeviceInfo(NetworkUtils.generalError("No client secret available in DB - refreshAccessToken"))
            }
            parameters["client_secret"] = clientSecret
            parameters["refresh_token"] = refreshToken
            parameters["grant_type"] = "refresh_token"
            parameters["mzuid"] = userId
            parameters["x_mobileapp_migrated"] = "YES"
            var defaultHeaders: HashMap<String, String> = NetworkUtils.getTokenHeaders(context, false)
            try {
                var response: ProfileResponse? = VolleyQueue.getInstance(context)?.postForm(IamHelper.buildTokenUrl(user.accountsBaseUrl), parameters, defaultHeaders)
                var success: Boolean? = response?.success
                // If no request client exists, response is null and success!! throws; the
                // catch-all turns that into NETWORK_ERROR.
                if (success!!) {
                    var responseJson: JSONObject = response!!.response

                    if (responseJson.has("access_token")) {
                        var accessToken = responseJson.optString("access_token")
                        var expiryTime: Long = System.currentTimeMillis() + responseJson.optLong("expires_in")
                        var userApiDomain = responseJson.optString("api_domain")
                        // Scopes for the cached token come from user.currScopes, not from the
                        // response.
                        cacheToken(userId, AuthToken(expiryTime, accessToken, user.currScopes, "AT", user.zuid, userApiDomain))

                        if (tokenDatabase != null) {
                            // Unlike the SSO path, the database write is skipped when
                            // tokenDatabase is null.
                            AccountsDatabase.upsertAuthToken(expiryTime, user.zuid, accessToken, userApiDomain)
                        }
                        if (responseJson.has("deviceId") && DeviceIDHelper.a(context) == null) {
                            DeviceIDHelper.b(context, responseJson.optString("deviceId"))
                        }
                        refreshLock.unlock()
                        // The same 420000 ms shortening as in the SSO path applies when resetAll
                        // is set.
                        return DeviceInfo(AuthToken(if (resetAll) expiryTime - 420000L
                        else
                            expiryTime, accessToken, user.currScopes, "AT", user.zuid, userApiDomain))
                    } else {
                        var errorCode: String = (if (responseJson.has("error")) responseJson.optString("error") else ErrorCode.NETWORK_ERROR.name)
                        if (errorCode.equals(ErrorCode.invalid_mobile_code.name)) {
                            if (user.isSsoAccount) {
                                clearUserDataAndSync(user)
                            } else {
                                clearUserData(user)
                            }
                        }
                        if (errorCode == ErrorCode.unconfirmed_user.name) {
                            refreshLock.unlock()
                            var uncToken = responseJson.optString("unc_token")
                            return DeviceInfo(uncToken, ErrorCode.unconfirmed_user, 0)
                        } else if (ErrorCode.inactive_refreshtoken.name.equals(errorCode)) {
                            refreshLock.unlock()
                            return DeviceInfo(responseJson.optString("inc_token"), ErrorCode.inactive_refreshtoken, 0)
                        } else if (errorCode == "UNAUTHORISED_DEVICE") {
                            revokeUserToken(user, null)
                            refreshLock.unlock()
                            return DeviceInfo(ErrorCode.UNAUTHORISED_USER)
                        } else if (errorCode == ErrorCode.invalid_client_secret.name) {
                            refreshLock.unlock()
                            return retryWithClientSecrets(userId, parameters, defaultHeaders, resetAll)
                        } else {
                            var errorFromServer: ErrorCode = NetworkUtils.parseErrorCode(errorCode)
                            errorFromServer.setTrace(Throwable(errorCode))
                            refreshLock.unlock()
                            return DeviceInfo(errorFromServer)
                        }
                    }
                } else {
                    val errorCode = response!!.errorCode
                    errorCode!!.setTrace(response.exception)
                    refreshLock.unlock()
                    return DeviceInfo(errorCode)
                }

            } catch (e: SQLiteException) {
                // A database error anywhere in the try also falls back to retrying with stored
                // secrets. The guard matters because unlocking a lock this thread no longer holds
                // throws IllegalMonitorStateException, which happens when the exception comes
                // after one of the unlocks above, for example from retryWithClientSecrets.
                if (refreshLock.isHeldByCurrentThread) refreshLock.unlock()
                return retryWithClientSecrets(userId, parameters, defaultHeaders, resetAll)

            } catch (allExceptions: Exception) {
                // Any other exception is reported as NETWORK_ERROR with that exception as its
                // trace.
                val errorCode = ErrorCode.NETWORK_ERROR
                errorCode.setTrace(allExceptions)
                if (refreshLock.isHeldByCurrentThread) refreshLock.unlock()
                return DeviceInfo(errorCode)
            }

        } else {
            host.removeUser(user.zuid)
            return DeviceInfo(NetworkUtils.generalError("No refresh token available in DB - refreshAccessToken"))
        }

    }

    /**
     * Retries the refresh with each client secret stored as a CS row for zuid, reusing
     * clientIdParams and overwriting its client_secret each time. The first secret that returns an
     * access token causes all of the user's stored rows to be replaced with AT, RT and that CS.
     */
    fun retryWithClientSecrets(zuid: String, clientIdParams: HashMap<String, String>, headers: HashMap<String, String>, resetAll: Boolean): DeviceInfo {
        var host: IAMOAuth2SDK = IAMOAuth2SDK.getInstance(context)
        var refreshTokenCred: String? = host.getRefreshToken(zuid)
        var clientSecrets: ArrayList<AuthToken>? = null
        if (tokenDatabase != null) {
            clientSecrets = ArrayList<AuthToken>()
            // Each CS row is wrapped in an AuthToken only to carry its token text.
            for (alternateClientSecret: AccountEntity in AccountsDatabase.database.accountDao().findAll(zuid, "CS")) {
                clientSecrets.add(
                    AuthToken(
                        alternateClientSecret.expiryTime,
                        alternateClientSecret.token,
                        alternateClientSecret.scopes,
                        alternateClientSecret.type,
                        alternateClientSecret.zuid,
                        alternateClientSecret.extra
                    )
                )
            }
        }

        // Secrets are tried only when more than one is stored; with zero or one, the method goes
        // straight to removing the user.
        if (clientSecrets != null && clientSecrets.size > 1) {
            for (clientSecret1: AuthToken in clientSecrets) {
                // This writes into the caller's map, so after the loop the map holds the last
                // secret tried.
                clientIdParams.put("client_secret", clientSecret1.token)
                val requestClient = VolleyQueue.getInstance(context)
                var response: ProfileResponse? = if (requestClient != null) {
                    val storedUser = host.getUser(zuid)
                    // The URL comes from the stored user's accountsServer; a missing user turns
                    // into the text null through toString.
                    requestClient.postForm(IamHelper.buildTokenUrl(storedUser?.accountsServer.toString()), clientIdParams, headers)
                } else {
                    null
                }
                // With no request client, response!! throws NullPointerException, which propagates
                // to the caller.
                if (response!!.success) {
                    var responseJson: JSONObject = response.response

                    if (responseJson.has("access_token")) {
                        var userApiDomain = responseJson.optString("api_domain")
                        if (tokenDatabase != null) {
                            // All of the user's account rows are deleted first, then AT, RT and CS
                            // rows are written back, so only the working secret remains stored.
                            AccountsDatabase.database.accountDao().deleteByZuid(zuid)
                        }
                        var ownerScopes = host.getUser(zuid)?.currScopes
                        var accessToken = responseJson.optString("access_token")
                        var expiryTime: Long = System.currentTimeMillis() + responseJson.optLong("expires_in")
                        AccountsDatabase.upsertToken(expiryTime, zuid, ownerScopes, "AT", accessToken, userApiDomain)
                        var refreshToken = refreshTokenCred
                        ownerScopes = host.getUser(zuid)?.currScopes
                        // The refresh token and the secret are stored with expiry -1.
                        AccountsDatabase.upsertToken(-1L, zuid, ownerScopes, "RT", refreshToken, "")
                        var clientSecret2Value = clientSecret1.token
                        AccountsDatabase.upsertToken(-1L, zuid, "AaaServer.CSec.ALL", "CS", clientSecret2Value, "")

                        // The returned expiry comes from a second clock read, so it can be a few
                        // ms later than the stored one.
                        var newAccessToken = responseJson.optString("access_token")
                        var currentTimeMillis = System.currentTimeMillis()
                        var newExpiryTime: Long = responseJson.optLong("expires_in") + currentTimeMillis
                        var storedUser = host.getUser(zuid)
                        return DeviceInfo(
                            AuthToken(
                                if (resetAll) newExpiryTime - 420000L
                                else
                                    newExpiryTime, newAccessToken, storedUser?.currScopes, "AT", zuid, userApiDomain
                            )
                        )
                    }

                }
            }
        }

        // When every secret fails, this removes the user with the given zuid.
        host.removeUser(zuid)
        return DeviceInfo(NetworkUtils.generalError("No refresh token available in DB - invalid_client_secret"))

    }

    /**
     * Clears the SDK's current user only when its zuid equals userId; any other current user stays
     * set.
     */
    fun clearSyncUser(userId: String) {
        var hostFactory = IAMOAuth2SDK
        var host = hostFactory.getInstance(context)
        hostFactory.getInstance(context)

        if (host.getCurrentUser() != null) {
            hostFactory.getInstance(context)
            var currentUser = host.getCurrentUser()
            if (userId == currentUser?.zuid) {
                host.setCurrentUser(null)
            }
        }
    }

    /**
     * Removes five per-user preference keys built from the zuid. For example, zuid 42 gives
     * 42_app_version, 42_launch_sync_start_time, 42_launch_sync_refresh, the version key, and the
     * bare 42.
     */
    fun clearLaunchPrefs(user: UserProfile?) {
        var startTimeKey = ("" + (user?.zuid) + "_launch_sync_start_time")
        var stringBuilder: StringBuilder = StringBuilder()
        stringBuilder.append(user?.zuid)
        stringBuilder.append("_app_version")
        var stringBuilder1: StringBuilder = StringBuilder()
        stringBuilder1.append(user?.zuid)
        stringBuilder1.append("_ssokit_version")
        var stringBuilder2: StringBuilder = StringBuilder()
        stringBuilder2.append(user?.zuid)
        stringBuilder2.append("_launch_sync_refresh")

        Util.removePreference(context, stringBuilder.toString())
        Util.removePreference(context, stringBuilder1.toString())
        Util.removePreference(context, startTimeKey)
        Util.removePreference(context, user?.zuid)
        Util.removePreference(context, stringBuilder2.toString())
    }

    /**
     * Reports whether a token refresh for this reason is due. It returns true when no
     * TokenRefreshInfo row exists for the zuid and reason, when the row's stored time is 0, or
     * when at least 3600000 ms have passed since it. It reads the table but never writes to it.
     */
    fun shouldRefreshToken(user: UserProfile, reason: TokenRefreshReason): Boolean {
        AccountsDatabase.getInstance(context)
        val zuid = user.zuid
        val reasonName = reason.name
        // The query runs by hand against the RoomDatabase behind the DAO.
        val roomDatabase = AccountsDatabase.database.tokenRefreshInfoDao().database as RoomDatabase
        val query = RoomSQLiteQuery.acquire("SELECT * FROM TokenRefreshInfo WHERE ZUID = ? AND tokenRefreshReason = ?", 2)
        // A null zuid is bound as SQL NULL. ZUID = NULL matches no row, so the method then returns
        // true.
        if (zuid == null) {
            query.bindNull(1)
        } else {
            query.bindString(1, zuid)
        }
        query.bindString(2, reasonName)
        // Room checks that this blocking query is not running inside a suspending transaction.
        roomDatabase.assertNotSuspendingTransaction()
        var refreshInfo: TokenRefreshInfo? = null
        val cursor = roomDatabase.query(query, null)
        try {
            val zuidIndex = getColumnIndexOrThrow(cursor, "ZUID")
            val reasonIndex = getColumnIndexOrThrow(cursor, "tokenRefreshReason")
            val refreshTimeIndex = getColumnIndexOrThrow(cursor, "lastTokenRefreshTime")
            // Only the first matching row is read.
            if (cursor.moveToFirst()) {
                val storedZuid = if (cursor.isNull(zuidIndex)) null else cursor.getString(zuidIndex)
                val storedReason = if (cursor.isNull(reasonIndex)) null else cursor.getString(reasonIndex)
                val lastRefresh = cursor.getLong(refreshTimeIndex)
                refreshInfo = TokenRefreshInfo(storedZuid, storedReason, lastRefresh)
            }
        } finally {
            // The cursor is closed and the pooled query released even if a column lookup throws.
            cursor.close()
            query.release()
        }
        val currentTimeMillis = System.currentTimeMillis()
        val millisSinceLatest = if (refreshInfo != null) refreshInfo.lastTokenRefreshTime else 0L
        // Example: last refresh at 1,000,000 ms and now 4,599,999 ms gives 3,599,999, so false;
        // one ms later the result is true.
        return millisSinceLatest == 0L || currentTimeMillis - millisSinceLatest >= 3600000L
    }

}
