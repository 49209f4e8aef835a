/*
 * Acts as the coroutine continuation for ChartDataStore.submitRequest, keeping the pending
 * ChartRequest and the resume label. On resume it stores the result, sets label's sign bit and
 * re-enters submitRequest with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed


class InvokeSuspendContinuation(@JvmField val outer: ChartDataStore, completion: ContinuationImpl?) : ContinuationImpl(completion) {
    @JvmField
    var state: Any? = null

    @JvmField
    var holder: ChartRequest? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    public override
    fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        return ChartDataStore.submitRequest(outer, null, null, false, this)
    }
}
