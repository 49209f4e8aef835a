/*
 * Holds the owner, target, last result and label for SuspendCalls.run, and re-enters run with only
 * itself whenever invokeSuspend resumes it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation

class StateMachineContinuation9(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var owner: CallOwner? = null
    var target: CallTarget? = null
    var result: Result<Any?> = Result.success(null)
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The top bit of label is set before re-entry; run's other arguments are passed as null.
        label = label or Int.MIN_VALUE
        return SuspendCalls.run(null, null, this)
    }
}
