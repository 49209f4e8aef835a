package unnamed

import io.ktor.client.statement.HttpResponse

/**
 * Encrypts the requests that the network layer sends and decrypts their responses. Each request
 * payload goes through [encryptPayload], whose result (URL, body, headers and the encryption config)
 * is what gets sent; a response is read through [decryptResponse] (text) or [decryptBase64Response]
 * (bytes) with that config.
 */
interface EncryptionHandler {
    /** The response body as text, decrypted with [iAMCryptConfig] when the request was encrypted. */
    suspend fun decryptResponse(networkResponse: HttpResponse, iAMCryptConfig: Any?): String?

    /** The response body as bytes, decrypted with [iAMCryptConfig] when the request was encrypted. */
    suspend fun decryptBase64Response(networkResponse: HttpResponse, iAMCryptConfig: Any?): ByteArray?

    /**
     * Prepares a request to [url] with [body] (or a file, [zdFileAttachment]) for the organisation
     * [orgId]; public URLs go out unencrypted. The result is handed to [onComplete].
     */
    fun encryptPayload(
        url: String,
        body: ByteArray?,
        orgId: Long?,
        zdFileAttachment: FileAttachment?,
        isPublicUrl: Boolean,
        onComplete: (PayloadResult) -> Unit,
    )
}
