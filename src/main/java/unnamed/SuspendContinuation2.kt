/*
 * Carries resumable state for owner.process. Its fields keep values across suspension, and
 * invokeSuspend stores the result, sets the top bit of label, then re-enters process with this
 * continuation.
 */
package unnamed


class SuspendContinuation2(
    val owner: OuterHolder,
    continuation: ContinuationImpl
) : ContinuationImpl(continuation) {

    var name: String? = null
    var callback: Function1<*, *>? = null
    var stateHolder: StateHolder? = null
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(obj: Result<Any?>): Any? {
        result = obj
        // ORing in Integer.MIN_VALUE sets only the top bit and keeps the lower bits; for example,
        // label 2 keeps its low value of 2.
        label = label or Integer.MIN_VALUE
        return owner.process(null, null, this)
    }

}
