package unnamed

/** Tink's Aead, the cipher an encrypted keyset is read with, under the name the keyset reader uses. */
typealias KeysetCipher = com.google.crypto.tink.Aead
