/*
 * Continuation for StringLoader.load: on resume it stores the result, sets the sign bit of label,
 * then calls load(null, null, this) again, passing itself as the saved state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed


public class StringResultContinuation(
  public val owner: StringLoader,
  completion: ContinuationImpl,
) : ContinuationImpl(completion) {
  public var text: String? = null

  public var result: Any? = null

  public var label: Int = 0

  public override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result.value
    label = label or Int.MIN_VALUE
    return owner.load(null, null, this)
  }
}
