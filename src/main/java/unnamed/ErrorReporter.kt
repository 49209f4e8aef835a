package unnamed

import timber.log.Timber

/** Reports an error nothing else handles (the auxiliary managers' coroutine exception handler): it is logged. */
object ErrorReporter {
    @JvmStatic
    fun report(throwable: Throwable) {
        Timber.e(throwable)
    }
}
