package unnamed

/** Throws the argument and state errors that component registries, job builders and schedulers here raise. */
object ErrorHelper {
    /** An illegal argument; the message is [parts] joined as they are (texts and the values between them). */
    @JvmStatic
    fun fail(vararg parts: Any?): Nothing = throw IllegalArgumentException(parts.joinToString(""))

    /** An illegal state with [message]. */
    @JvmStatic
    fun throwIllegalState(message: String): Nothing = throw IllegalStateException(message)

    /** An illegal state with no message (the caller reached a case it rejects). */
    @JvmStatic
    fun raise(): Nothing = throw IllegalStateException()
}
