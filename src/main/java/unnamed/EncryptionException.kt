package unnamed

/** A request payload could not be encrypted (no handshake key, or the cipher failed). */
class EncryptionException(message: String? = null) : Exception(message)
