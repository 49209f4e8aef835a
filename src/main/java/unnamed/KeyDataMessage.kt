package unnamed

/** Tink's key data message (type URL, value, key material type), under the name the key code uses. */
typealias KeyDataMessage = com.google.crypto.tink.proto.KeyData
