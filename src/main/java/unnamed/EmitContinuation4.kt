@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation

/**
 * Continuation for a suspended emitter.emit call; resuming re-enters emit with this object and a
 * null value.
 */
class EmitContinuation4(
    val emitter: FlowEmitter,
    continuation: Continuation<Any?>
) : ContinuationImpl(continuation) {

    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sign bit marks the call as a resumption of the suspended emit
        label = label or Integer.MIN_VALUE
        return emitter.emit(null, this)
    }


}
