package unnamed

/**
 * Throws the exception a failed check stands for. Each call throws; none returns.
 */
object Failures {
    @JvmStatic
    fun illegalState(message: String): Nothing = throw IllegalStateException(message)

    @JvmStatic
    fun illegalArgument(message: String): Nothing = throw IllegalArgumentException(message)

    /** A failed `require`: the argument was invalid. */
    @JvmStatic
    fun requireFailed(message: String): Nothing = throw IllegalArgumentException(message)

    /** A value that must have been set was missing. */
    @JvmStatic
    fun missing(message: String): Nothing = throw IllegalStateException(message)

    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalStateException(message)

    /** Fails with the parts joined into one message; a class part is written by its name. */
    @JvmStatic
    fun fail(vararg parts: Any?): Nothing =
        throw IllegalStateException(parts.joinToString("") { (it as? Class<*>)?.canonicalName ?: it.toString() })

    /** A `when` met a value none of its branches covers. */
    @JvmStatic
    fun noWhenBranchMatched(): Nothing = throw NoWhenBranchMatchedException()

    @JvmStatic
    fun noBranchMatched(): Nothing = throw NoWhenBranchMatchedException()

    /** Code that cannot be reached was reached. */
    @JvmStatic
    fun unreachable(): Nothing = throw IllegalStateException("Unreachable code was reached")
}
