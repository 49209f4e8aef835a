package unnamed

/**
 * A request payload ready to send: the URL and body to use (encrypted when [isEncrypted]), the headers the
 * encryption adds (handshake id and key) and the encryption config used, which the response decryption needs.
 * An unencrypted result carries the original URL and body, no headers and no config.
 */
data class PayloadResult(
    val url: String,
    val isEncrypted: Boolean,
    val body: ByteArray?,
    val headers: Map<String, String>,
    val encryptionConfig: ZCryptConfig?,
)
