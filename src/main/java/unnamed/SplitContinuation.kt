/*
 * Continuation for NotificationFlowState.process. Resuming stores the outcome in result, sets the
 * sign bit of mask and calls process again with flow, null, 0 and this object. loader, name,
 * parts, index and count stay on this object between calls.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed


class SplitContinuation(
    val flow: NotificationFlowState,
    continuation: ContinuationImpl?
) : ContinuationImpl(continuation) {
    var loader: SuspendingStringHandler? = null
    var name: String? = null
    var parts: Array<String>? = null
    var index = 0
    var count = 0
    var result: Result<Any?> = Result.success(null)
    var mask = 0
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit tells the state machine it is being resumed.
        mask = mask or Int.MIN_VALUE
        return NotificationFlowState.process(flow, null, 0, this)
    }
}
