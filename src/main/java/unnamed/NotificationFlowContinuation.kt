/*
 * Saves the resume result, flags label with its sign bit and re-enters
 * NotificationFlowState.process with this object, so process can tell a resumption from a first
 * call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed


internal class NotificationFlowContinuation(
    @JvmField val outer: NotificationFlowState,
    completion: ContinuationImpl
) : ContinuationImpl(
    completion
) {
    @JvmField
    var counter: BlockCounter? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return NotificationFlowState.process(outer, this)
    }
}
