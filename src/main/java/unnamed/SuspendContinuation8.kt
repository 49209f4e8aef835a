// ContinuationImpl and Result's raw value are internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed


class SuspendContinuation8(
    val owner: SuspendOwner,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {

    var stateBits: Int = 0
    var result: Any? = null
    var delegate: SuspendOwner? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Sets the sign bit while keeping the low bits intact.
        stateBits = stateBits or Int.MIN_VALUE
        // keep the unboxed result, as the owner reads it
        this.result = result.value
        // Re-enters the owner's step with this continuation, which now holds the result.
        return owner.runStep(0, this)
    }
}
