/*
 * Resume handle for StateController.applyState. flag and target are slots for values applyState
 * keeps across a suspension. invokeSuspend stores the resumed result, sets label's sign bit to
 * mark a resume, and re-enters applyState with false and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed


/**
 * Continuation that keeps the suspended state of [StateController.applyState].
 */
class BooleanSuspendContinuation(
    @JvmField val owner: StateController,
    continuation: ContinuationImpl?
) : ContinuationImpl(continuation) {
    @JvmField
    var flag = false

    @JvmField
    var target: StateTarget? = null

    var result: Result<Any?> = Result.success(null)

    @JvmField
    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return owner.applyState(false, this)
    }
}
