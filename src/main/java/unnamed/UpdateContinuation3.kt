/*
 * Saves the locals of a suspended StateUpdater.update call; invokeSuspend stores the resumed
 * result, sets label's sign bit to mark a resumption, and calls update again with this
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed


internal class UpdateContinuation3(@JvmField val owner: StateUpdater, completion: ContinuationImpl?) : ContinuationImpl(completion) {
    @JvmField
    var savedValue: Any? = null
    @JvmField
    var savedResource: HeldResource? = null
    @JvmField
    var savedIndex: Int = 0
    @JvmField
    var savedCount: Int = 0
    @JvmField
    var result: Any? = null
    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        this.label = this.label or Integer.MIN_VALUE
        return StateUpdater.update(owner, null, null, this)
    }
}
