package unnamed

/**
 * Tink's immutable byte sequence (key material, a key's output prefix), under the name the copied Tink key builders
 * (TaggedHolder3's buildCmacKey/buildGcmSivKey) use: copyFrom(bytes), size(), toByteArray().
 */
typealias ByteSequence = com.google.crypto.tink.util.Bytes
