/*
 * Resumption point for applyRetryState: stores the result in throttle, sets label's top bit and
 * re-enters applyRetryState with itself, passing null for every other argument.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation

// Continuation of the suspending applyRetryState call.
internal class RetryContinuation2(
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var state: RetryState? = null
    var throttle: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        throttle = result
        label = label or Int.MIN_VALUE
        return applyRetryState(null, null, null, null, null, null, null, this)
    }
}
