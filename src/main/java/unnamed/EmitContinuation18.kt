/*
 * Holds the suspended state of EmitterInterface.emit; on resume it stores the result, sets the
 * sign bit of label and calls emit again with itself.
 */
package unnamed

import kotlin.coroutines.Continuation

class EmitContinuation18(val emitter: EmitterInterface, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0
    var stateHolder: FlowCollector3? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return emitter.emit(null, this)
    }
}
