@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation

/**
 * Continuation for a suspended collector.emit call; result, label and collectorState persist
 * across suspension, and resuming re-enters emit with null.
 */
class CollectContinuation3(
    val collector: SuspendEmitter,
    continuation: Continuation<Any?>
) : ContinuationImpl(continuation) {
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0
    var collectorState: FlowCollector3? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sign bit marks the call as a resumption of the suspended emit
        label = label or Integer.MIN_VALUE
        return collector.emit(null, this)
    }


}
