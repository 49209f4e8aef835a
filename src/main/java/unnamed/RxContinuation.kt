/*
 * Continuation for EventLogger.flush. Resuming stores the outcome in secondResult, not result,
 * sets the sign bit of label and calls flush again with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.sync.Mutex

internal class RxContinuation(
    val logger: EventLogger,
    continuation: ContinuationImpl?
) : ContinuationImpl(continuation) {
    var result: Any? = null
    var mutex: Mutex? = null
    var secondResult: Result<Any?> = Result.success(null)
    var label = 0
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.secondResult = result
        // The sign bit tells the state machine it is being resumed.
        label = label or Int.MIN_VALUE
        return logger.flush(this)
    }
}
