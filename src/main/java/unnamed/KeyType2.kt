package unnamed

/** Tink's output prefix type (OutputPrefixType), under the name the keyset reader uses. */
typealias KeyType2 = com.google.crypto.tink.proto.OutputPrefixType
