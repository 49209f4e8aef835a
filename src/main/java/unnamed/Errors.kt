package unnamed

/**
 * The standard library's failing checks, for the decompiled callers that name them: fail and
 * illegalState throw IllegalStateException (as `error(message)` and `checkNotNull` do),
 * illegalArgument throws IllegalArgumentException (as `require` does), and noWhenBranchMatched
 * throws NoWhenBranchMatchedException.
 */
object Errors {
    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalStateException(message)

    @JvmStatic
    fun illegalState(message: String): Nothing = throw IllegalStateException(message)

    @JvmStatic
    fun illegalArgument(message: String): Nothing = throw IllegalArgumentException(message)

    @JvmStatic
    fun noWhenBranchMatched(): Nothing = throw NoWhenBranchMatchedException()
}
