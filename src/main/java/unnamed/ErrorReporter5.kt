package unnamed

/**
 * The throw helpers the libraries' copied code calls (R8 gathered them into one class): each builds its
 * library's exception from the message and throws it, so the caller never goes on past the call.
 */
object ErrorReporter5 {
    /** A required value is missing (the value classes' null checks: "Null payload", "Null priority"). */
    @JvmStatic
    fun fail(message: String): Nothing = throw NullPointerException(message)

    /** A state check failed; the message is the three parts joined ("Handler '" + handler + "' is already ..."). */
    @JvmStatic
    fun fail(prefix: String, value: Any?, suffix: String): Nothing = throw IllegalStateException(prefix + value + suffix)

    /** An illegal state the runtime reports with [message]. */
    @JvmStatic
    fun report(message: String): Nothing = throw IllegalStateException(message)

    /** A null element of a collection being built ([detail]: "at index i"). */
    @JvmStatic
    fun reportNullElement(detail: String): Nothing = throw NullPointerException(detail)

    /** A change to a collection that does not allow it. */
    @JvmStatic
    fun raise(): Nothing = throw UnsupportedOperationException()

    /** A path the code has no implementation for (Kotlin's TODO()). */
    @JvmStatic
    fun notImplemented(): Nothing = throw NotImplementedError()
}
