/*
 * Holds the suspended state of ZDShareLoader.loadShares between resumptions: invokeSuspend stores
 * the outcome, sets the label's sign bit and calls loadShares again with this same continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed


internal class ShareLoadContinuation(
    @JvmField val owner: ZDShareLoader,
    completion: ContinuationImpl,
) : ContinuationImpl(completion) {
    
    public override fun invokeSuspend(outcome: Result<Any?>): Any? {
        this.`result` = outcome
        this.`label` = (this.`label` or Int.MIN_VALUE)
        return ZDShareLoader.loadShares(this.owner, this)
    }
    
    @JvmField
    internal var `result`: Result<Any?>? = null
    
    @JvmField
    internal var label: Int = 0
    
    @JvmField
    var dataState: ZDState<*>? = null
}
