package unnamed

/**
 * The outcome of encrypting a multipart upload: the encrypted [payload], or null when the encryption
 * handshake failed, with the handshake's [result] in both cases.
 */
class MultipartOutcome(
    val payload: MultipartPayload?,
    val result: Any?,
)
