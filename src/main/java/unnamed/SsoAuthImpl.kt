/*
 * Implements the app's SsoService on top of a lazily created accounts SDK client, covering
 * sign-in, scope upgrades, token refresh, logout and sign-out. initializeSSO must run first. It
 * installs the HTTPS override, migrates the older property stores once, and writes the client id,
 * secret, scopes, server URL and redirect URI onto OAuthFlow.instance, which later calls read
 * back. overrideSslForHost saves the process-wide HttpsURLConnection defaults into two fields
 * before replacing them, and restoreHttpsDefaults puts them back. The flow callbacks call it from
 * release(), and logout calls it through its result handler.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.util.Base64
import com.android.volley.RequestQueue
import com.zoho.accounts.externalframework.ChromeTabActivity
import com.zoho.zadashboards.ZADApplication
import java.nio.charset.Charset
import java.security.KeyStore
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.ArrayList
import java.util.HashMap
import java.util.UUID
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import kotlin.text.Charsets
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.zoho.accounts.zohoaccounts.IAMErrorCodes

/**
 * SsoService backed by the accounts SDK client. For the IAM host it temporarily replaces
 * the default HTTPS socket factory and hostname verifier, restoring the saved ones later.
 *
 * Profile info is not supported here: getUserDetails() and getUsersList() return null,
 * and sign-up, account closing and user switching are no-ops.
 */
class SsoAuthImpl(
    @JvmField val context: ZADApplication,
    private val redirectUri: String
) : SsoService {

    /** The SDK client, created on first use. */
    private val lazyClient = LazyHolder { ViewListParser.parse(context) }

    /**
     * Set by overrideSslForHost together with savedHostnameVerifier, and cleared together with it;
     * null means there is nothing to restore.
     */
    private var savedSocketFactory: SSLSocketFactory? = null
    private var savedHostnameVerifier: HostnameVerifier? = null

    /**
     * Installs HTTPS defaults built from the system X509 trust manager and a hostname verifier
     * for the host of [iamUrl] that defers to the previous one for other hosts; the previous
     * defaults are kept for [restoreHttpsDefaults].
     * Returns false when no host can be derived or the setup fails.
     */
    fun overrideSslForHost(iamUrl: String?): Boolean {
        // Undoes any earlier override first, so a repeated call never saves an already replaced
        // default as the previous one and loses the original.
        restoreHttpsDefaults()
        try {
            val host = iamUrl?.removePrefix("https://")?.removePrefix("http://")?.substringBefore("/")?.substringBefore(":") ?: ""
            if (host.length == 0) {
                val log: LogHolder = Logging.logger
                log.tag("ZAccountSSOImpl")
                log.log("Cannot determine trusted host from iamUrl; aborting SSL override.")
                return false
            }
            // Initialising with a null KeyStore makes the factory use the platform's default set
            // of trusted certificates.
            val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            factory.init(null as KeyStore?)
            val trustManagers = factory.trustManagers
            val x509Managers = ArrayList<X509TrustManager>()
            for (candidate in trustManagers) {
                if (candidate is X509TrustManager) {
                    x509Managers.add(candidate)
                }
            }
            // Uses the first X509 manager found; if there is none, it returns false before any
            // default has been saved or replaced.
            val manager = x509Managers.firstOrNull() ?: return false
            // Delegates every X509TrustManager method to the system manager, so certificate checks
            // stay those of the platform.
            val wrapped = arrayOf<TrustManager>(object : X509TrustManager by manager {})
            val sslContext = SSLContext.getInstance("TLS")
            sslContext.init(null, wrapped, SecureRandom())
            // The defaults are saved only once the SSLContext is ready, so an exception thrown
            // earlier leaves nothing saved and nothing replaced.
            savedSocketFactory = HttpsURLConnection.getDefaultSSLSocketFactory()
            savedHostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier()
            HttpsURLConnection.setDefaultSSLSocketFactory(sslContext.socketFactory)
            // Read after saving, this is the same verifier as savedHostnameVerifier. The new
            // verifier accepts the IAM host by name, ignoring case, and defers to this one for
            // every other host.
            val previousVerifier = HttpsURLConnection.getDefaultHostnameVerifier()
            HttpsURLConnection.setDefaultHostnameVerifier(HostnameVerifier { hostname, session -> hostname.equals(host, ignoreCase = true) || previousVerifier.verify(hostname, session) })
            return true
        } catch (e: Exception) {
            // Any exception from the trust manager or TLS setup lands here and is only logged; the
            // caller sees false.
            val msg = "Failed to configure on-premise HTTPS defaults: " + e.message
            val log: LogHolder = Logging.logger
            log.tag("ZAccountSSOImpl")
            log.log(msg)
            return false
        }
    }

    /** Returns the lazily created SDK client. */
    fun getSdkClient(): OAuthFlow = lazyClient.value as OAuthFlow

    /** Puts back the HTTPS defaults saved by [overrideSslForHost], if any. */
    internal fun restoreHttpsDefaults() {
        // Each saved value is put back only if present. Both fields are then cleared, so a second
        // call in a row changes nothing.
        val factory = savedSocketFactory
        if (factory != null) {
            HttpsURLConnection.setDefaultSSLSocketFactory(factory)
        }
        val verifier = savedHostnameVerifier
        if (verifier != null) {
            HttpsURLConnection.setDefaultHostnameVerifier(verifier)
        }
        savedSocketFactory = null
        savedHostnameVerifier = null
    }

    /**
     * Scope upgrade: requested when the user has no recorded scope version or the configured
     * version is newer than the user's.
     */
    override fun checkAndEnhanceScope(string: String, uh: SsoCallback<Boolean>) {
        val scope = string ?: return
        val client = getSdkClient()
        // Success or an already enhanced scope reports true; the HTTPS defaults are restored once the flow ends.
        val clip = object : LifecycleCallback {
            override fun onAttach(token: AccessToken) = uh.onSuccess(true)

            override fun release() = restoreHttpsDefaults()

            override fun bind(transitionSpec: IAMErrorCodes) =
                if (transitionSpec == IAMErrorCodes.scope_already_enhanced) uh.onSuccess(true)
                else uh.onError(SsoException(transitionSpec.description))
        }
        // Compares the configured scope version with the one recorded for the signed-in account.
        // With no account, existingCode falls back to targetCode, so the versions match. For
        // example, target 3 and account 2 calls enhanceScope, while target 2 and account 2 is
        // reported as already enhanced.
        val targetCode = ComposeUtils.scopeVersion(client.context)
        val existingInfo = client.accountInfo
        val existingCode = existingInfo?.appVersion ?: targetCode
        // A recorded version of 0 always triggers enhanceScope, even when targetCode is also 0.
        if (existingCode == 0) {
            client.enhanceScope(client.context, scope, clip)
            return
        }
        if (targetCode > existingCode) {
            client.enhanceScope(client.context, scope, clip)
        } else {
            // Goes through the same branch as the SDK's already-enhanced error, so
            // uh.onSuccess(true) is called without any request.
            clip.bind(IAMErrorCodes.scope_already_enhanced)
        }
    }

    /** Clears the session (local only, no network call). */
    override fun clearUserData() {
        getSdkClient().clearUserData()
    }

    override fun closeAccount(c: Context, uh: SsoCallback<Boolean>) {
    }

    override fun getMDMHeaders(): Map<String, String> {
        return emptyMap()
    }

    /**
     * The SDK's refresh result reaches uh through AccountSsoClient. If getting the client or
     * starting the refresh throws, the exception is swallowed and uh gets no callback.
     */
    override fun getOAuthToken(uh: SsoCallback<String>) {
        try {
            val client = getSdkClient()
            val callback = AccountSsoClient(delegate = uh)
            client.refreshToken(callback, false)
        } catch (e: Exception) {
        }
    }

    override fun getServerBaseUrl(): String? {
        // Creates the SDK client if needed.
        getSdkClient()
        // Reads the server URL written by initializeSSO; the !! throws if OAuthFlow.instance is
        // still null.
        val iamUrl = OAuthFlow.instance!!.serverUrl
        if (iamUrl != null && !iamUrl.isBlank()) {
            // Drops a trailing "/iam" and any trailing slashes, then adds exactly one slash. For
            // example, "x/iam" becomes "x/", and "x//" also becomes "x/".
            return iamUrl.removeSuffix("/iam").trimEnd('/') + "/"
        }
        return null
    }

    override fun getUserDetails(): UserDetails? {
        return null
    }

    override fun getUsersList(): List<UserDetails?>? {
        return null
    }

    /** Passes the redirect activity on to the SDK client. */
    override fun handleRedirection(activity: Activity) {
        getSdkClient().handleRedirect(activity)
    }

    /** Configures the SDK client with the client credentials, IAM URL and scopes. */
    override fun initializeSSO(clientId: String?, clientSecret: String?, iamUrl: String?, scopes: String?) {
        // Any null argument ends init silently, leaving the SDK client unconfigured.
        if (clientId == null || clientSecret == null || iamUrl == null || scopes == null) return
        // The HTTPS override must succeed before the client is configured; on failure nothing is
        // written to OAuthFlow.instance.
        if (!this.overrideSslForHost(iamUrl)) {
            val msg = "Aborting SSO init: HTTPS defaults configuration failed for ".plus(iamUrl)
            val log: LogHolder = Logging.logger
            log.tag("ZAccountSSOImpl")
            log.log(msg)
            return
        }
        val client = getSdkClient()
        // dataModules always holds one entry, so whether migration runs depends only on the
        // DB_MIGRATED marker.
        val dataModules = ArrayList<String>()
        dataModules.add("com.zoho.accounts.data")
        val appContext = client.context
        val extStore: PropertyStore = PrefsPropertyStore(appContext, 7)
        extStore.fileName = "iamextnlib.properties"
        val libStore: PropertyStore = PrefsPropertyStore(appContext, 7)
        libStore.fileName = "iamlib.properties"
        // One-time migration of the older properties stores.
        if (!dataModules.isEmpty() && extStore.read("DB_MIGRATED") == null) {
            if (extStore.read("MIGRATED") == null) {
                extStore.migrate(libStore)
                appContext.getSharedPreferences(libStore.fileName as String, 0).edit().clear()
            } else {
                extStore.migrate(extStore)
                appContext.getSharedPreferences(extStore.fileName as String, 0).edit().clear()
            }
            appContext.getSharedPreferences(extStore.fileName as String, 0).edit().putString("DB_MIGRATED", "DB_MIGRATED").apply()
            appContext.getSharedPreferences(extStore.fileName as String, 0).edit().putString("MIGRATED", "MIGRATED").apply()
        }
        // getServerBaseUrl and logoutUser read serverUrl back from here.
        OAuthFlow.instance!!.clientID = clientId
        OAuthFlow.instance!!.clientSecret = clientSecret
        OAuthFlow.instance!!.scopes = scopes
        OAuthFlow.instance!!.serverUrl = iamUrl
        OAuthFlow.instance!!.redirectUrl = redirectUri
    }

    /** True when the SDK client has a current user. */
    override fun isUserSignedIn(): Boolean {
        return getSdkClient().accountInfo != null
    }

    override fun logoutUser(uh: SsoCallback<Boolean>) {
        // Creates the SDK client if needed.
        getSdkClient()
        // A blank stored URL counts as absent, and then the HTTPS override is skipped for logout.
        var iamUrl: String? = OAuthFlow.instance!!.serverUrl
        if (iamUrl == null || iamUrl.isBlank()) {
            iamUrl = null
        }
        // If the override fails, the local session is still cleared before SslSetupError is
        // reported.
        if (iamUrl != null && !this.overrideSslForHost(iamUrl)) {
            this.getSdkClient().clearUserData()
            uh!!.onError(SslSetupError)
            return
        }
        val client = getSdkClient()
        // Bundles the HTTPS restore, the local clear and uh. The success listener below invokes
        // them in that order, ending with onSuccess(true).
        val callback = LogoutResultHandler(this::restoreHttpsDefaults, getSdkClient()::clearUserData, uh, 21)
        if (client.accountInfo == null) return

        val tokenStore = Account2.getInstance(client.context)
        val user = client.accountInfo!!
        val accessToken = tokenStore.findToken(user.zuid) ?: return
        // The stored token for the user's zuid is passed both to RequestUrls.withParams for the
        // request URL and as the request's form params.
        val params = HashMap<String, String?>()
        params.put("token", accessToken.token)

        val url = NetworkUtils.accountsUrl(client.context) + "/oauth/v2/token" + "/revoke"
        VolleyQueue.getInstance(client.context)
        val success = com.android.volley.Response.Listener<String> { callback.first(); callback.second(); callback.third.onSuccess(true) }
        // Revoke errors go to CallbackDispatcher with the same callback bundle.
        val errorListener = CallbackDispatcher(callback, 29)
        val queue: RequestQueue = VolleyQueue.requestQueue
        val request = FormPostRequest(1, RequestUrls.withParams(1, url, params), errorListener)
        request.headers = null
        request.params = params
        request.responseListener = success
        queue.add(request)
    }

    override fun openSignInView(activity: Activity, z: Boolean, uh: SsoCallback<Boolean>) {
        val client = getSdkClient()
        val context = this.context
        // Signed in once a token arrives; the HTTPS defaults are restored when the redirect comes back.
        val result = object : LifecycleCallback {
            override fun onAttach(token: AccessToken) = uh.onSuccess(true)

            override fun release() = restoreHttpsDefaults()

            override fun bind(transitionSpec: IAMErrorCodes) = uh.onError(
                if (transitionSpec == IAMErrorCodes.NETWORK_ERROR) NoNetworkError else SsoException(transitionSpec.description)
            )
        }

        // Stored on OAuthFlow instead of being passed to the browser, since the result arrives
        // through a later redirect. Each sign-in overwrites the previous pending callback.
        OAuthFlow.pendingCallback = result
        val params = HashMap<String, String>()
        // PKCE: a random 32-byte verifier is kept on the client for the later code exchange. Its
        // SHA-256 digest, encoded with the same Base64 flags, is sent as code_challenge with
        // method S256.
        val random = SecureRandom()
        val bytes = ByteArray(32)
        random.nextBytes(bytes)
        val verifier = Base64.encodeToString(bytes, 11)
        client.codeVerifier = verifier
        val digest = MessageDigest.getInstance("SHA-256")
        val verifierCharset = Charsets.US_ASCII
        val challengeBytes = verifier.toByteArray(verifierCharset)
        val calculatedDigest = digest.digest(challengeBytes)
        val challengeMethod = Base64.encodeToString(calculatedDigest, 11)
        params.put("code_challenge", challengeMethod)
        params.put("code_challenge_method", "S256")
        val propertyHelper = ViewListParser.clientFor(client.context)
        // The Base64 form of a 36-character UUID string has at least 48 characters, so taking the
        // first 20 never goes out of range.
        val uuid = UUID.randomUUID().toString()
        val stateCharset: Charset = Charsets.UTF_8
        val toBytes = uuid.toByteArray(stateCharset)
        val encodeFlag = Base64.encode(toBytes, 0)
        val encoded = String(encodeFlag, stateCharset)
        val state = encoded.substring(0, 20)
        val scopes = HashMap<String, String>()
        val scope = propertyHelper.scopes
        scopes.put("scope", scope)
        val clientId = propertyHelper.clientID
        scopes.put("client_id", clientId)
        val redirect = propertyHelper.buildRedirectUri()
        scopes.put("redirect_uri", redirect)
        scopes.put("response_type", "code")
        scopes.put("state", state)
        scopes.put("access_type", "offline")
        scopes.put("newmobilepage", "true")
        scopes.put("logout", "true")
        // params always holds the two PKCE entries, so they are always merged; a same-named key
        // would replace the earlier value.
        if (params.isNotEmpty()) {
            scopes.putAll(params)
        }
        val endpoint = NetworkUtils.accountsUrl(client.context) + "/oauth/v2/auth"
        val uri = Uri.parse(endpoint)
        val uriWithQuery = NetworkUtils.appendQuery(uri, scopes)
        val authUrl = uriWithQuery.toString()
        // The authorize URL is opened in ChromeTabActivity, started from the application context.
        val intent = Intent(context, ChromeTabActivity::class.java)
        intent.putExtra("com.zoho.accounts.url", authUrl)
        intent.putExtra("com.zoho.accounts.color", -16777216)
        intent.setFlags(268435456)
        context.startActivity(intent)
    }

    override fun openSignUpView(activity: Activity, uh: SsoCallback<Boolean>) {
    }

    override fun setCurrentUser(idString: String) {
    }

    override fun signOutUser(uh: SsoCallback<Boolean>) {
        val client = getSdkClient()
        val callback = SignOutCallback(24, this, uh)
        val userInfo = client.accountInfo
        // With no account, it clears locally and reports success without any network check.
        if (userInfo == null) {
            getSdkClient().clearUserData()
            uh!!.onSuccess(true)
            return
        }

        val tokenManager = ScopeTokenManager.getInstance(client.context)
        val userId = userInfo.zuid
        val appContext = ScopeTokenManager.appContext!!
        // Any exception while reading connectivity is treated as offline.
        val connected = try {
            val connectivity = appContext.getSystemService("connectivity") as ConnectivityManager?
            connectivity != null && connectivity.activeNetworkInfo != null
        } catch (e: Exception) {
            false
        }
        // Offline sign-out reports NoNetworkError and leaves the local session in place.
        if (!connected) {
            (callback.target as SsoCallback<*>).onError(NoNetworkError)
            return
        }

        val tokenClient = ViewListParser.clientFor(ScopeTokenManager.appContext!!)
        val accessToken = Account2.getInstance(ScopeTokenManager.appContext!!).findToken(userId)
        // With a stored token, a refresh_token grant carrying the client credentials is built.
        // Otherwise the session is cleared locally and success is reported.
        if (accessToken != null) {
            val field = accessToken.token
            if (field != null) {
                val params = HashMap<String, String?>()
                params.put("client_id", OAuthFlow.encodedClientId)
                params.put("client_secret", tokenClient.resolveClientSecret())
                params.put("refresh_token", field)
                params.put("redirect_uri", tokenClient.buildRedirectUri())
                params.put("grant_type", "refresh_token")
                // Returns right after launching; the outcome reaches uh through SignOutCallback,
                // not through this method.
                CoroutineScope(Dispatchers.Main).launch(block = SignOutCheck(tokenManager, callback, params))
                return
            }
        }

        getSdkClient().clearUserData()
        uh!!.onSuccess(true)
    }

    /**
     * URLs pass through unchanged.
     */
    override fun transformURL(value: String): String {
        return value
    }
}
