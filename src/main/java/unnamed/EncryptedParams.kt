package unnamed

/**
 * A request's URL parameter and body, each encrypted and Base64-encoded ([values], keyed "ZD_URL_PARAM" and
 * "ZD_URL_BODY"), with the RSA-wrapped AES key they were encrypted with ([encryptionKey]).
 */
class EncryptedParams(
    val values: Map<String, String>,
    val encryptionKey: String?,
)
