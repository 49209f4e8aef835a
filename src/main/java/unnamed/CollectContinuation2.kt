/*
 * Holds the saved state of a suspended TransformFlow.collect call; on resume it stores the
 * unwrapped result and re-enters collect with a null collector and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation

class CollectContinuation2(
    val owner: TransformFlow,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var value: Any? = null
    var result: Any? = null
    var collector: FlowCollector3? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit flags this as a resumption so collect continues from the saved label.
        this.label = label or Int.MIN_VALUE
        return owner.collect(null, this)
    }
}
