package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.isActive
import kotlinx.coroutines.job

/**
 * The coroutine library's job helpers, for the decompiled state machines that call them with an
 * explicit continuation.
 */
object JobUtils {
    /** The context's job; a context without one throws IllegalStateException. */
    @JvmStatic
    fun jobOf(context: CoroutineContext): Job = context.job

    /** Whether the context's job is still active (true for a context without a job). */
    @JvmStatic
    fun isActive(context: CoroutineContext): Boolean = context.isActive

    /**
     * Cancels [job] and waits for it to complete, resuming [continuation] when it has; returns
     * COROUTINE_SUSPENDED while it waits.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun cancelAndJoin(job: Job, continuation: Continuation<*>): Any? =
        suspend { job.cancelAndJoin() }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
}
