/*
 * Saves the state of a suspended `EmitCollector.emit` call across suspension. On resume it stores
 * the result, sets the label's sign bit and re-enters `emit` with this object.
 */
package unnamed

import kotlin.coroutines.Continuation

class EmitContinuation15(
    val owner: EmitCollector,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var savedCollector: EmitCollector? = null
    var result: Any? = null
    var savedValue: Any? = null
    var stateLabel: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.stateLabel = stateLabel or Integer.MIN_VALUE
        return owner.emit(null, this)
    }
}
