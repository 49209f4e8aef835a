package unnamed

/** Tink's output prefix type of a key (TINK, LEGACY, RAW, CRUNCHY), under the name the key code uses. */
typealias KeyType = com.google.crypto.tink.proto.OutputPrefixType
