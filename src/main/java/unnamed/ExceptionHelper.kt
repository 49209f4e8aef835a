package unnamed

/** Throws the exceptions that iterators and launchers here raise, with their messages. */
object ExceptionHelper {
    /** The iterator has no next element. */
    @JvmStatic
    fun throwNoSuchElement(): Nothing = throw NoSuchElementException()

    /** The iterator has no next element; [message] says why (e.g. the failed index). */
    @JvmStatic
    fun throwNoSuchElementWithMessage(message: String?): Nothing = throw NoSuchElementException(message)

    /** An illegal state; the message is [parts] joined as they are (texts and the values between them). */
    @JvmStatic
    fun illegalState(vararg parts: Any?): Nothing = throw IllegalStateException(parts.joinToString(""))
}
