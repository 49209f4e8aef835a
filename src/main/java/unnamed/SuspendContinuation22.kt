/*
 * Continuation for a suspending loadConfig call. invokeSuspend stores the result, sets the sign
 * bit of label, and calls loadConfig again with 0L.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed


class SuspendContinuation22(@JvmField val service: RemoteService, impl: ContinuationImpl?) : ContinuationImpl(impl) {

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return service.loadConfig(0L, this@SuspendContinuation22)
    }
}
