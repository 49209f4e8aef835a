/*
 * Continuation for FloatAnimator.animateRelease: when resumed it stores the result, sets the top
 * bit of label and calls animateRelease again, passing itself.
 */
package unnamed


class FloatSuspendContinuation(
  val owner: FloatAnimator,
  completion: ContinuationImpl
) : ContinuationImpl(completion) {
  var amount: Float = 0f
  var result: Result<Any?>? = null
  var label: Int = 0

  public override fun invokeSuspend(p0: Result<Any?>): Any? {
    result = p0
    label = label or Integer.MIN_VALUE
    return owner.animateRelease(0f, this)
  }
}
