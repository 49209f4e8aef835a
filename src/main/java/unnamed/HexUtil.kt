package unnamed

/** Hex text of a SHA-256 digest ([PatternParser.getSafeKey]): the shared output buffer and the digits. */
object HexUtil {
    /** Two characters per byte of a 32-byte digest; shared, so callers fill it under its own lock. */
    @JvmField
    val hexBuffer: CharArray = CharArray(64)

    @JvmField
    val HEX_DIGITS: CharArray = "0123456789abcdef".toCharArray()
}
