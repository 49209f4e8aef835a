/*
 * Re-enters the holder's process state machine when a suspended call resumes, keeping the result
 * and setting the sign bit of labelState first.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation

class StateMachineContinuation12(
    private val owner: TaggedHolder2,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var result: Any? = null
    var labelState: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.labelState = this.labelState or Int.MIN_VALUE
        return owner.process(this)
    }
}
