package unnamed

/**
 * The signed-in account as the network layer sees it: the host and domain to call, the headers
 * that authenticate a request, and the session checks (cloud or on-premise server).
 */
interface AuthProvider {
    fun getAppDomain(): String

    fun getHostName(isPublic: Boolean): String

    /** The authorization headers of a request; may wait for a fresh token. */
    suspend fun getAuthHeader(): Map<Any, Any>

    /** The headers the device management (MDM) setup adds to every request. */
    fun getMDMHeader(): Map<Any, Any>

    fun getUserAgent(): String

    fun getUserEmail(): String

    /** Tells [callback] whether the session is still valid, signing the user out when it is not. */
    fun checkSessionAndLogout(callback: (Boolean) -> Unit)

    /** Installs the on-premise server's own certificates in the HTTP client configuration. */
    fun configureOnPremiseCustomTrustManager(httpClientConfig: TrustConfig)

    fun isCloudUserSignedIn(): Boolean

    fun isOnPremiseUserSignedIn(): Boolean

    /** [url] rewritten for the signed-in user's data centre. */
    fun transformURL(url: String): String
}
