package unnamed

/**
 * The outcome of encrypting a request's URL parameters and body: the encrypted [params], or null
 * when the encryption handshake failed, with the handshake's [result] in both cases.
 */
class StandardOutcome(
    val params: EncryptedParams?,
    val result: Any?,
)
