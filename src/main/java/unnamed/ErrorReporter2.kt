/*
 * The helpers taking a message differ only in exception type: fail, illegalState and
 * throwIllegalState throw IllegalStateException, while illegalArgument, throwIllegalArgument and
 * reportError throw IllegalArgumentException, so callers pick by type, not by name.
 */
package unnamed

/**
 * Shared throw helpers: each function throws and never returns. The branch helpers stand for the
 * else of a `when` that covers every case, which no value can reach.
 */
object ErrorReporter2 {
    /**
     * This overload and the no-argument fail share a name but throw different exceptions: this one
     * throws IllegalStateException with the message.
     */
    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalStateException(message)

    @JvmStatic
    fun illegalState(message: String): Nothing = throw IllegalStateException(message)

    @JvmStatic
    fun throwIllegalState(message: String): Nothing = throw IllegalStateException(message)

    @JvmStatic
    fun illegalArgument(message: String): Nothing = throw IllegalArgumentException(message)

    @JvmStatic
    fun throwIllegalArgument(message: String): Nothing = throw IllegalArgumentException(message)

    /**
     * Throws IllegalArgumentException, as illegalArgument does; nothing is logged or recorded.
     */
    @JvmStatic
    fun reportError(message: String): Nothing = throw IllegalArgumentException(message)

    /**
     * NoWhenBranchMatchedException is thrown without a message, so only the stack trace shows
     * which branch was reached; the helpers from here on all behave alike.
     */
    @JvmStatic
    fun fail(): Nothing = throw NoWhenBranchMatchedException()

    @JvmStatic
    fun unexpected(): Nothing = throw NoWhenBranchMatchedException()

    @JvmStatic
    fun unexpectedBranch(): Nothing = throw NoWhenBranchMatchedException()

    @JvmStatic
    fun unreachable(): Nothing = throw NoWhenBranchMatchedException()

    @JvmStatic
    fun noWhenBranchMatched(): Nothing = throw NoWhenBranchMatchedException()

    @JvmStatic
    fun throwNoWhenBranchMatched(): Nothing = throw NoWhenBranchMatchedException()

    @JvmStatic
    fun reportUnknown(): Nothing = throw NoWhenBranchMatchedException()

    @JvmStatic
    fun reportInvalidItem(): Nothing = throw NoWhenBranchMatchedException()
}
