package unnamed

import okhttp3.RequestBody

/**
 * An encrypted multipart upload: the encrypted URL query ([encryptedUrlParam], null when the URL has none),
 * the RSA-wrapped AES key the server decrypts it with, and the encrypted multipart body.
 */
class MultipartPayload(
    val encryptedUrlParam: String?,
    val encryptionKey: String?,
    val requestBody: RequestBody,
)
