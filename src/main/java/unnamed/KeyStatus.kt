package unnamed

/** Tink's key status (enabled, disabled, destroyed), under the name the keyset code uses. */
typealias KeyStatus = com.google.crypto.tink.proto.KeyStatusType
