package unnamed

/**
 * HMAC key parameters as HttpRequest.build checks and returns them: key size and tag size in bytes, the output-prefix
 * variant and the hash type (both [HashVariant] constants).
 */
class KeyParameters(val keySizeBytes: Int, val tagSizeBytes: Int, val variant: HashVariant, val hashType: HashVariant)
