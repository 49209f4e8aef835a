/*
 * Continuation for a suspended emit. On resume it stores the result, sets the sign bit of label,
 * and calls flow.emit again with itself.
 */
package unnamed

import kotlin.coroutines.Continuation

class EmitContinuation7(
    private val flow: FlowEmitter,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Integer.MIN_VALUE
        return flow.emit(null, this)
    }
}
