/*
 * Continuation that, when resumed, records the result, sets the top bit of label and calls
 * ComposeUtilsKt.resolveWithDelay with two nulls and itself; owner and scope start null.
 */
package unnamed

import kotlin.coroutines.Continuation

class SuspendingContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
  var owner: GalleryStore? = null
  var scope: ReportEntity2? = null
  var result: Result<Any?>? = null
  var label: Int = 0
  public override fun invokeSuspend(p0: Result<Any?>): Any? {
    result = p0
    label = label or Integer.MIN_VALUE
    return ComposeUtilsKt.resolveWithDelay(null, null, this)
  }
}
