/*
 * Continuation for a suspending SyncManager.invoke call: on resume it keeps the unwrapped result,
 * sets label's sign bit and re-enters invoke.
 */
package unnamed


@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
class InvokeContinuation(
    @JvmField val owner: SyncManager,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        return owner.invoke(null, this)
    }
}
