package unnamed

/**
 * Configuration model for ZCrypt. [customParams] is optional.
 */
data class ZCryptConfig(
    var keystoreTag: String,
    var clientPublicKeyTag: String,
    var serverPublicKeyTag: String,
    var baseURL: String,
    var scope: String,
    var customParams: HashMap<String, String>?
)
