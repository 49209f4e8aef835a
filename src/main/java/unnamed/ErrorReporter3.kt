package unnamed

/**
 * Throw helpers of copied library code (R8 gathered them into one class), each throwing what its library throws at that
 * place: a missing value in the Tink key/parameter builders (ModuleHost: "key size not set", "Key size mismatch" ...) is
 * Tink's GeneralSecurityException; a method a protobuf message copy does not support (KeyFormat) is UnsupportedOperationException.
 */
object ErrorReporter3 {
    @JvmStatic
    fun illegalState(message: String): Nothing = throw java.security.GeneralSecurityException(message)

    @JvmStatic
    fun reportUnsupported(): Nothing = throw UnsupportedOperationException()
}
