package unnamed

/**
 * A request payload ready to send: the URL and body to use (encrypted when [isEncrypted]), the headers the
 * encryption adds (handshake id and key) and the encryption config used, which the response decryption needs. The body is bytes, or a multipart content for a file upload.
 * An unencrypted result carries the original URL and body, no headers and no config.
 */
data class PayloadResult(
    val url: String,
    val isEncrypted: Boolean,
    val body: Any?,
    val headers: Map<String, String>,
    val encryptionConfig: ZCryptConfig?,
)
