/*
 * Runs a browser-based OAuth sign-in. handleRedirect reads the redirect URI that comes back to an
 * activity and, on an IO coroutine, exchanges its code for access and refresh tokens. It hands
 * these to storeTempUserTokens, which saves them and the verifier under a temporary user. Results
 * reach the shared companion pendingCallback through bind for errors and onAttach for a token, and
 * background work switches to the main dispatcher for both. The lateinit settings and the
 * companion instance must be set first, since encodedClientId reads instance with !! and most
 * methods read context and accountInfo.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.zoho.accounts.externalframework.ChromeTabActivity
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.zoho.accounts.zohoaccounts.IAMErrorCodes

class OAuthFlow {
    /**
     * These are read without checks; reading one before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context
    lateinit var clientID: String
    lateinit var clientSecret: String
    lateinit var scopes: String
    lateinit var accountsServer: String
    lateinit var serverUrl: String
    lateinit var redirectUrl: String
    /**
     * The signed-in user; clearAccountCache, refreshToken and enhanceScope dereference it with !!
     * and throw when it is null.
     */
    @JvmField
    var accountInfo: AccountInfo? = null
    /** The PKCE verifier of the sign-in in progress; the code exchange sends it. */
    var codeVerifier: String? = null
    /** The temporary user ("zuid_temp") stored after the code exchange, until the real user is known. */
    var tempUser: AccountInfo? = null

    /**
     * Removes the user's data in three steps keyed by accountInfo's zuid: two blocking Room
     * database actions, then the entry in the in-memory token cache.
     */
    fun clearAccountCache() {
        performBlocking(Account2.Companion.getInstance(context).database, false, true, StoreActionFunction(accountInfo!!.zuid, 27))
        performBlocking(Account2.Companion.getInstance(context).database, false, true, Callback4(accountInfo!!.zuid, 6))
        ScopeTokenManager.Companion.getInstance(context).tokenCache.remove(accountInfo!!.zuid)
    }

    /**
     * Runs the token lookup on the main dispatcher in a new scope that nothing else holds; z is
     * passed through, and handleRedirect passes true after a scope enhancement.
     */
    fun refreshToken(lifecycle: LifecycleCallback?, z: Boolean) {
        val a = Dispatchers.Default
        CoroutineScope(Dispatchers.Main).launch { CacheLookupLambda(lifecycle, ScopeTokenManager.Companion.getInstance(context), accountInfo!!.zuid!!, z)() }
    }

    /** Clears the current user's local data (account, tokens, cached token); with no user nothing is stored. */
    fun clearUserData() {
        if (accountInfo != null) clearAccountCache()
        accountInfo = null
    }

    /**
     * The context parameter is forwarded to refreshScopes, while the token manager is fetched with
     * the flow's own context; a null context, callback, scope string or user id throws inside the
     * launched coroutine.
     */
    fun enhanceScope(context: Context?, s: String?, ek: LifecycleCallback?) {
        val a = Dispatchers.Default
        CoroutineScope(MainDispatcherHolder2.mainDispatcher).launch { MultiModeSuspendLambda().refreshScopes(ScopeTokenManager.Companion.getInstance(this@OAuthFlow.context), context!!, ek!!, accountInfo!!.zuid!!, s!!) }
    }

    /**
     * URL-encodes clientSecret as UTF-8 on every read; if encoding throws, the stack trace is
     * printed and the !! then throws a NullPointerException.
     */
    val encodedClientSecret: String
        get() {
            var type: String? = null
            try {
                type = URLEncoder.encode(clientSecret, "UTF-8")
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
            }
            return type!!
        }

    companion object {
        /**
         * Only one callback is shared across all flows, and both handleRedirect and
         * storeTempUserTokens report to it, so results go to whichever callback was stored last.
         */
        @JvmField
        var pendingCallback: LifecycleCallback? = null
        @JvmField
        var instance: OAuthFlow? = null
        /**
         * When set, handleRedirect brings this tab activity back with CLEAR_TOP after handling the
         * redirect.
         */
        @JvmField
        var chromeTab: ChromeTabActivity? = null

        @JvmStatic
        val encodedClientId: String
            get() {
                // Reads the companion instance, so this throws if no OAuthFlow was stored there;
                // the code exchange sends the result as client_id.
                val clientID = instance!!.clientID
                var type: String? = null
                try {
                    type = URLEncoder.encode(clientID, "UTF-8")
                } catch (e: UnsupportedEncodingException) {
                    e.printStackTrace()
                }
                return type!!
            }
    }

    fun handleRedirect(activity: Activity) {
        // Called on every redirect, before the URI is examined, even when the intent carries no
        // data.
        pendingCallback?.release()

        val intent = activity.intent
        if (intent != null && intent.data != null) {
            val data: Uri = intent.data!!

            data.toString()

            // There are three outcomes: an error parameter is parsed and reported;
            // scope_enhanced=true refreshes tokens for the current user; otherwise the URI must
            // carry location and code for a code exchange.
            val error = data.getQueryParameter("error")
            if (error == null) {
                if ("true" == data.getQueryParameter("scope_enhanced")) {
                    accountInfo?.apply {
                        // The stored app version is the long version code cut to Int, and it is
                        // saved with the account before the refresh starts.
                        appVersion = androidx.core.content.pm.PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0)).toInt()
                        Account2.Companion.getInstance(context).saveAccount(this)
                    }
                    refreshToken(pendingCallback, true)
                } else {
                    val location = data.getQueryParameter("location")
                    // A missing location or code is reported as nodata and leaves handleRedirect
                    // at once.
                    if (location == null) {
                        pendingCallback?.bind(IAMErrorCodes.nodata)
                        return
                    }

                    val code = data.getQueryParameter("code")
                    if (code == null) {
                        pendingCallback?.bind(IAMErrorCodes.nodata)
                        return
                    }
                    // This may be null, in which case both the token URL and storeTempUserTokens
                    // fall back to NetworkUtils.accountsUrl.
                    val accountsServer = data.getQueryParameter("accounts-server")

                    val a = Dispatchers.Default
                    CoroutineScope(Dispatchers.IO).launch {
                        // The code exchange: the code and the PKCE verifier for the tokens.
                        try {
                            val params = hashMapOf<String, String?>("client_id" to encodedClientId, "redirect_uri" to redirectUrl,
                                "client_secret" to clientSecret, "code" to code, "grant_type" to "authorization_code", "code_verifier" to codeVerifier)
                            val tokenUrl = (accountsServer ?: NetworkUtils.accountsUrl(context)) + "/oauth/v2/token"
                            val response = VolleyQueue.getInstance(context).postForm(tokenUrl, params, HashMap()).jsonResponse
                            // Both tokens are required; a response with only one of them is
                            // handled like an error response.
                            if (response.has("access_token") && response.has("refresh_token")) {
                                // expires_in is replaced by OAuthResponses.expiresIn and taken as
                                // seconds: 3600 gives an expiry of now plus 3,600,000 ms.
                                response.put("expires_in", OAuthResponses.expiresIn(response))
                                response.put("scopes", instance!!.scopes)
                                val expiry = response.getLong("expires_in") * 1000L + System.currentTimeMillis()
                                // The token starts with an empty zuid, which storeTempUserTokens
                                // replaces with zuid_temp.
                                val token = IamOAuth2Token("", response.getString("scopes"), response.getString("access_token"), expiry, TokenType.ACCESS_TOKEN.typeName())
                                // DeferredActionRunner case 11 (its else case): the site's (accountsServer, location) fill the case's
                                // (location, clientName) slots as the site passed them.
                                storeTempUserTokens(token, this@OAuthFlow, response.getString("refresh_token"), accountsServer, location)
                            } else {
                                // An error field is parsed into an error code; a body with neither
                                // both tokens nor an error becomes invalid_tokens_in_response.
                                val oauthError = if (response.has("error")) NetworkUtils.parseErrorCode(response.getString("error")) else IAMErrorCodes.invalid_tokens_in_response
                                if (pendingCallback != null) withContext(MainDispatcherHolder2.mainDispatcher) { pendingCallback?.bind(oauthError) }
                            }
                        } catch (e: Exception) {
                            // Any exception from the request or the JSON reads is reported as
                            // general_error, with the exception as its trace, on the main
                            // dispatcher.
                            e.printStackTrace()
                            if (pendingCallback != null) withContext(MainDispatcherHolder2.mainDispatcher) { pendingCallback?.bind(IAMErrorCodes.general_error.also { it.trace = e }) }
                        }
                    }
                }
            } else {
                pendingCallback?.bind(NetworkUtils.parseErrorCode(error))
            }
        }
        chromeTab?.let { activity ->
            // The tab is closed by the redirect, not by the user: its onDestroy reports no cancel.
            activity.userClosing = false
            val i = Intent(activity, ChromeTabActivity::class.java)
            i.putExtra("isUserClosing", false)
            i.putExtra("isReturning", true)
            // CLEAR_TOP brings an existing ChromeTabActivity in the task forward and closes the
            // activities above it, with extras marking it as returning and not user-closed.
            i.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            activity.startActivity(i)
        }
        // The redirect activity finishes whether or not a tab was set.
        activity.finish()
    }
}

// DeferredActionRunner case 11 (its else case): the exchanged access token, its refresh token and the PKCE verifier
// are stored for the temporary user "zuid_temp", and the token listener hears of the access token.
internal fun storeTempUserTokens(token: IamOAuth2Token, flow: OAuthFlow, refreshToken: String?, location: String?, clientName: String?) {
    // Set first, so the token cached at the end is keyed by zuid_temp.
    token.zuid = "zuid_temp"
    val tokenStore = Account2.getInstance(flow.context)
    tokenStore.insertTokens(listOf(token))
    // The refresh token is stored as its own record typed REFRESH_TOKEN; a null refresh token
    // throws here, after the access token is already inserted.
    tokenStore.insertTokens(listOf(token.copyWithTokenAndType(refreshToken!!, TokenType.REFRESH_TOKEN.value())))
    // A pending verifier is required; it is cleared as soon as it is read, so a second call
    // without a new sign-in throws here.
    val verifierCode = flow.codeVerifier!!
    val verifierToken = token.copyWithTokenAndType(verifierCode, TokenType.VERIFIER_CODE.value())
    flow.codeVerifier = null
    tokenStore.insertTokens(listOf(verifierToken))
    // (the same fallback accounts server handleRedirect's token request uses)
    val resolvedLocation = location ?: NetworkUtils.accountsUrl(flow.context)
    // The app version is the long version code cut to Int, as in handleRedirect's scope branch.
    val versionCode = androidx.core.content.pm.PackageInfoCompat.getLongVersionCode(flow.context.packageManager.getPackageInfo(flow.context.packageName, 0)).toInt()
    // The kit's user record is AccountInfo here (user_data row); the record's 1214 slot has no AccountInfo field.
    val tempUser = AccountInfo(zuid = "zuid_temp", location = clientName, accountsUrl = resolvedLocation, appVersion = versionCode)
    // The temporary user is kept on the flow and saved to the store, so both hold it.
    flow.tempUser = tempUser
    tokenStore.saveAccount(tempUser)
    ScopeTokenManager.getInstance(flow.context).tokenCache.put(token.zuid, token)
    // The flow's token listener is its pending callback (onAttach hears of the token, as CacheLookupLambda calls it).
    if (OAuthFlow.pendingCallback != null) {
        val accessToken = token.token
        // Remaining lifetime in ms: with validUpto at now plus 3,600,000, this is 3,600,000 less
        // the time spent since then.
        val remaining = token.validUpto - System.currentTimeMillis()
        val tokenInfo = AccessToken(accessToken, remaining)
        // onAttach runs on the main dispatcher and rechecks pendingCallback there, since it may
        // change before the coroutine starts.
        CoroutineScope(MainDispatcherHolder2.mainDispatcher).launch { OAuthFlow.pendingCallback?.onAttach(tokenInfo) }
    }
}
