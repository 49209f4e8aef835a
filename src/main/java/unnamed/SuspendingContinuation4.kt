/*
 * Carries step, result and label across suspensions of SuspendCalls.call. Each resume stores the
 * result, sets label's highest bit and re-enters that call with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.Result
import kotlin.coroutines.Continuation

class SuspendingContinuation4(
    completion: Continuation<Any?>?
) : ContinuationImpl(
    completion
) {
    var step = 0
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        return SuspendCalls.call(null, null, null, null, this)
    }
}
