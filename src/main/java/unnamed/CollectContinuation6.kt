/*
 * Holds the suspended state of a flow.collect call: the saved fields keep locals across a
 * suspension, and invokeSuspend stores the resumed result, sets label's sign bit to mark a
 * resumption and re-enters collect with this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation

class CollectContinuation6(@JvmField val flow: SourceFlow, continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
    @JvmField
    var savedFlow: SourceFlow? = null
    @JvmField
    var savedCollector: CollectorHandle? = null
    @JvmField
    var savedState: CollectorState? = null
    @JvmField
    var savedItem: PendingValue? = null
    @JvmField
    var savedValue: Any? = null
    @JvmField
    var result: Any? = null
    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        this.label = this.label or Integer.MIN_VALUE
        return flow.collect(null, this)
    }
}
