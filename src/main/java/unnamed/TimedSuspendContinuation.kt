/*
 * Resume handle for fetchTrashViews. invokeSuspend stores the resumed result and sets label's sign
 * bit to mark a resume. It then re-enters fetchTrashViews through a cast function reference,
 * passing owner, 0L, null and itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation


/**
 * Continuation that keeps the suspended state of [WorkspaceViewClient.fetchTrashViews].
 */
class TimedSuspendContinuation(
    @JvmField val owner: WorkspaceViewClient,
    continuation: ContinuationImpl?
) : ContinuationImpl(continuation) {
    var result: Result<Any?> = Result.success(null)

    @JvmField
    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return (ShareDetailsParser::fetchTrashViews as (ShareDetailsParser, Long, Long?, Continuation<Any?>) -> Any?)(owner, 0L, null, this)
    }
}
