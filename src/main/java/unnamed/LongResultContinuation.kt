/*
 * Continuation for LongLoader.load: on resume it stores the result, sets the sign bit of label,
 * then calls load(0L, this) again, passing itself as the saved state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.jvm.internal.Ref

public class LongResultContinuation(
  public val owner: LongLoader,
  completion: ContinuationImpl,
) : ContinuationImpl(completion) {
  public var longRef: Ref.LongRef? = null

  public var result: Any? = null

  public var label: Int = 0

  public override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result.value
    label = label or Int.MIN_VALUE
    return owner.load(0L, this)
  }
}
