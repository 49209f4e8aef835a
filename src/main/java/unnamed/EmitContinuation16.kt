/*
 * Resumes a suspended FlowEmitter.emit: it stores the incoming result, sets the sign bit of
 * stateBits, and calls emit again with this object as continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation

class EmitContinuation16(
    val `$this` : FlowEmitter ,
    completion :Continuation<Any?>?
): ContinuationImpl(completion){
    var suspendResult: Result<Any?> = Result.success(null)
    var stateBits: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any?{
        this.suspendResult = result
        this.stateBits = this.stateBits or Int.MIN_VALUE
        return `$this`.emit(null, this)
    }
}
