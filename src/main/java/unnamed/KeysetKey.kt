package unnamed

/** Tink's keyset entry message (Keyset.Key), under the name the keyset reader uses. */
typealias KeysetKey = com.google.crypto.tink.proto.Keyset.Key
