package unnamed

/** Tink's keyset entry (key data, id, status, output prefix), under the name the keyset code uses. */
typealias KeyEntry = com.google.crypto.tink.proto.Keyset.Key
