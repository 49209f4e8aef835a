package unnamed

import com.zoho.zdcore.zdcommon.ZDAuthProvider
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.okhttp.OkHttpConfig

/**
 * The signed-in account as the network layer sees it: the host and domain to call, the headers
 * that authenticate a request, and the session checks (cloud or on-premise server). It is zdcore's
 * [ZDAuthProvider] too (its signed-in checks isUserSignedIn / isCloudUserSignedIn /
 * isOnPremiseUserSignedIn and lastOnPremiseHost come from there), so the KMP service takes it.
 */
interface AuthProvider : ZDAuthProvider {
    override fun getAppDomain(): String

    override fun getHostName(isPublic: Boolean): String

    /** The authorization headers of a request; may wait for a fresh token. */
    override suspend fun getAuthHeader(): Map<Any, Any>

    /** The headers the device management (MDM) setup adds to every request. */
    override fun getMDMHeader(): Map<Any, Any>

    override fun getUserAgent(): String

    override fun getUserEmail(): String

    /** Tells [callback] whether the session is still valid, signing the user out when it is not. */
    override fun checkSessionAndLogout(callback: (Boolean) -> Unit)

    /** Installs the on-premise server's own certificates in the HTTP client configuration. */
    fun configureOnPremiseCustomTrustManager(httpClientConfig: HttpClientConfig<OkHttpConfig>)

    /** [url] rewritten for the signed-in user's data centre. */
    override fun transformURL(url: String): String
}
