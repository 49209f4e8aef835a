package unnamed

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
    fun getCommonHeaders(headersMap: Map<String, String>): Map<Any, Any>

    /** The common headers plus the account's authorization and MDM headers. */
    suspend fun getServiceHeaders(headersMap: Map<String, String>): Map<Any, Any>
}
