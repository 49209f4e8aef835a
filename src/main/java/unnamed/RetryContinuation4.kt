/*
 * Resumption state for WorkspaceViewClient.request: stores the awaited result, sets the label's
 * sign bit and re-enters request with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed


internal class RetryContinuation4(
    @JvmField val owner: WorkspaceViewClient,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    @JvmField
    var result: Any? = null
    @JvmField
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return owner.request(0L, null, this)
    }
}
