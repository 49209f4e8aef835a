/*
 * Resumption frame for FloatAnimator.animateToOne. It keeps the owner and records the Result, sets
 * the label's sign bit, and re-enters animateToOne with the owner and itself.
 */
package unnamed


internal class StateContinuation(val owner: FloatAnimator, impl: ContinuationImpl?) : ContinuationImpl(impl) {

    var label: Int = 0
    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        val newLabel = (this.label or Int.MIN_VALUE)
        this.label = newLabel
        return FloatAnimator.animateToOne(owner, this)
    }
}
