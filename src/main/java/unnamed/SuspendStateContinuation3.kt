/*
 * Holds the suspended state of `SearchEventCollector.handleEvent` and keeps its event receiver
 * across suspension. Resuming stores the result, sets the label's sign bit and calls `handleEvent`
 * again with this continuation.
 */
package unnamed

import kotlin.coroutines.Continuation

class SuspendStateContinuation3(
    val owner: SearchEventCollector,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var receiver: ReportDeletedEvent? = null
    var stateLabel: Int = 0
    var result: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.stateLabel = stateLabel or Integer.MIN_VALUE
        return owner.handleEvent(null, this)
    }
}
