/*
 * Groups one-line helpers by the exception they raise: IllegalStateException or
 * IllegalArgumentException with the caller's message, message-less UnsupportedOperationException,
 * ConcurrentModificationException and NoWhenBranchMatchedException, and IllegalStateException with
 * a fixed text. Because they return Nothing, Kotlin treats code after a call as unreachable, so a
 * call can stand where a value is expected, as in `x ?: Preconditions.fail("...")`. The logging
 * helpers share only TAG and return normally, and no helper keeps state or needs calls in any
 * order.
 */
package unnamed

import android.util.Log

/**
 * The throw helpers that compiled code calls in place of a `throw` (failed checks, unmatched when
 * branches, concurrent modification), and the few that only log. Every helper that returns Nothing
 * always throws.
 */
object Preconditions {

    /**
     * Tag of every Log entry written by warn, both report overloads and logE, so their output can
     * be filtered together.
     */
    private const val TAG = "Preconditions"

    /**
     * Throws IllegalStateException, while the no-argument fail() below throws
     * NoWhenBranchMatchedException, so picking an overload also picks the exception type.
     */
    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalStateException(message)

    /** A when over a sealed type, or a switch, that matched no branch. */
    @JvmStatic
    fun fail(): Nothing = throw NoWhenBranchMatchedException()

    /**
     * error, illegalState, throwIllegalState and failState behave exactly like fail(message); each
     * is a separate method, so changing one leaves the others as they are.
     */
    @JvmStatic
    fun error(message: String): Nothing = throw IllegalStateException(message)

    @JvmStatic
    fun illegalState(message: String): Nothing = throw IllegalStateException(message)

    @JvmStatic
    fun throwIllegalState(message: String): Nothing = throw IllegalStateException(message)

    @JvmStatic
    fun failState(message: String): Nothing = throw IllegalStateException(message)

    /**
     * From here to throwRequirementFailed every helper throws IllegalArgumentException, which a
     * catch of IllegalStateException does not catch.
     */
    @JvmStatic
    fun throwIllegalArgument(message: String): Nothing = throw IllegalArgumentException(message)

    @JvmStatic
    fun invalidArgument(message: String): Nothing = throw IllegalArgumentException(message)

    @JvmStatic
    fun failArgument(message: String): Nothing = throw IllegalArgumentException(message)

    @JvmStatic
    fun reject(message: String): Nothing = throw IllegalArgumentException(message)

    @JvmStatic
    fun illegalArgument(message: String): Nothing = throw IllegalArgumentException(message)

    @JvmStatic
    fun rejectMessage(message: String): Nothing = throw IllegalArgumentException(message)

    @JvmStatic
    fun reportBadArgument(message: String): Nothing = throw IllegalArgumentException(message)

    @JvmStatic
    fun reportBadTemplate(message: String): Nothing = throw IllegalArgumentException(message)

    @JvmStatic
    fun reportError(message: String): Nothing = throw IllegalArgumentException(message)

    @JvmStatic
    fun failWithMessage(message: String): Nothing = throw IllegalArgumentException(message)

    @JvmStatic
    fun failRequirement(message: String): Nothing = throw IllegalArgumentException(message)

    @JvmStatic
    fun throwRequirementFailed(message: String): Nothing = throw IllegalArgumentException(message)

    @JvmStatic
    fun failUnsupported(): Nothing = throw UnsupportedOperationException()

    @JvmStatic
    fun concurrentModification(): Nothing = throw ConcurrentModificationException()

    @JvmStatic
    fun throwConcurrentModification(): Nothing = throw ConcurrentModificationException()

    @JvmStatic
    fun noWhenBranchMatched(): Nothing = throw NoWhenBranchMatchedException()

    @JvmStatic
    fun throwNoWhenBranchMatched(): Nothing = throw NoWhenBranchMatchedException()

    @JvmStatic
    fun noBranchMatched(): Nothing = throw NoWhenBranchMatchedException()

    @JvmStatic
    fun unmatchedBranch(): Nothing = throw NoWhenBranchMatchedException()

    @JvmStatic
    fun unexpectedBranch(): Nothing = throw NoWhenBranchMatchedException()

    /** Code after a call that never returns. */
    @JvmStatic
    fun unreachable(): Nothing = throw IllegalStateException("Unreachable")

    @JvmStatic
    fun throwUnreachable(): Nothing = throw IllegalStateException("Unreachable")

    /**
     * The message is fixed, so nothing from the caller reaches the exception.
     */
    @JvmStatic
    fun unexpectedState(): Nothing = throw IllegalStateException("Unexpected state")

    /**
     * Only logs at warning level and returns, so execution goes on after it, unlike the throwing
     * helpers.
     */
    @JvmStatic
    fun warn(message: String) {
        Log.w(TAG, message)
    }

    @JvmStatic
    fun report(message: String) {
        Log.e(TAG, message)
    }

    @JvmStatic
    fun report(error: Throwable) {
        // Passing error as the third argument makes Log add its stack trace to the entry, whose
        // text is error.message.
        Log.e(TAG, error.message, error)
    }

    @JvmStatic
    fun logE(message: String) {
        Log.e(TAG, message)
    }
}
