@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation

// Continuation of StepRunner.runStep; the sign bit set on flags marks a resumed call.
internal class StateContinuation2(
    private val owner: StepRunner,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var label: Int = 0
    var first: StepRunner? = null
    var second: StepRunner? = null
    var result: Any? = null
    var flags: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit tells runStep this is a resumption, so it continues from label and the
        // saved fields instead of starting again.
        flags = flags or Integer.MIN_VALUE
        return owner.runStep(0, this)
    }
}
