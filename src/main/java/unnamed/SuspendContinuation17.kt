/*
 * Acts as the coroutine continuation for SyncManager.handleFailure. On resume it stores the
 * result, sets the sign bit of label and re-enters handleFailure with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed


class SuspendContinuation(@JvmField val outer: SyncManager, completion: ContinuationImpl?) : ContinuationImpl(completion) {
    @JvmField
    var state: Any? = null

    @JvmField
    var holder: Any? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    public override
    fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        return outer.handleFailure(null, null, this)
    }
}
