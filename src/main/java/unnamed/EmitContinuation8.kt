/*
 * Holds the state of a suspended emit call: invokeSuspend stores the resumed result, sets the sign
 * bit of label, and calls emit again, passing itself.
 */
package unnamed

import kotlin.coroutines.Continuation

class EmitContinuation8(val flow: FlowEmitter, continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
    var label: Int = 0
    var result: Result<Any?> = Result.success(null) // Results of internal suspension functions

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return flow.emit(null, this)
    }

}
