/*
 * Continuation for refreshAll. On resume it stores the result, sets the sign bit of label while
 * keeping its lower bits, and calls refreshAll again with owner and itself, so that call can read
 * the saved state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation


internal class ResumeContinuation8(
    val owner: InsightDataRepository,
    continuation: ContinuationImpl
) : ContinuationImpl(continuation) {
    lateinit var pending: InsightDataRepository
    // typed as Result so the field holds the raw resumed value
    var result: Result<Any?> = Result.success(null)
    var label = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return (InsightDataRepository::refreshAll as (InsightDataRepository, Continuation<Any?>) -> Any?)(owner, this)
    }
}
