package unnamed

import com.zoho.zdcore.zdcommon.getPlatform

/**
 * What the network layer needs from the app: where alerts go, the signed-in account, the app
 * settings, payload encryption, global error handling, and the host and headers of a request.
 */
interface AuthContext {
    val alertHandler: MessageView
    val authProvider: AuthProvider
    val configProvider: ConfigProvider
    val encryptionHandler: EncryptionHandler
    val errorHandler: ErrorHandler2

    fun getHostName(isPublic: Boolean): String

    fun isNightMode(): Boolean

    fun getProductDomain(): String

    /** The headers every request carries, with [headersMap] added over them. */
    fun getCommonHeaders(headersMap: Map<String, String>): Map<Any, Any> =
        AuthContextDefaults.getCommonHeaders(headersMap)

    /** The common headers plus the account's authorization and MDM headers. */
    suspend fun getServiceHeaders(headersMap: Map<String, String>): Map<Any, Any> =
        AuthContextDefaults.getServiceHeaders(this, headersMap)
}

/** The headers of [AuthContext]'s requests (Java implementers call these directly). */
object AuthContextDefaults {
    /** Version and platform, then [headersMap] over them (a custom "version" wins). */
    @JvmStatic
    fun getCommonHeaders(headersMap: Map<String, String>): Map<Any, Any> {
        val commonHeaders = mutableMapOf<Any, Any>(
            "version" to "1.0.6",
            "platformOS" to getPlatform().name,
        )
        commonHeaders.putAll(headersMap)
        return commonHeaders
    }

    /** Later maps win on a key clash: authorization, then the common headers, then MDM. */
    @JvmStatic
    suspend fun getServiceHeaders(context: AuthContext, headersMap: Map<String, String>): Map<Any, Any> {
        val headers = context.authProvider.getAuthHeader().toMutableMap()
        headers.putAll(context.getCommonHeaders(headersMap))
        headers.putAll(context.authProvider.getMDMHeader())
        return headers
    }
}
