/*
 * Resumption frame for FlowEmitter.emit: it stores the resumed value, sets label's top bit and
 * calls emit again with itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package unnamed

import kotlin.coroutines.Continuation

class EmitContinuation2(
  @JvmField val collector: FlowEmitter,
  completion: Continuation<Any?>?
) :
  ContinuationImpl(completion) {

  @JvmField var result: Any? = null
  @JvmField var label = 0

  public override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result.value
    this.label = this.label or Int.MIN_VALUE
    return collector.emit(null, this)
  }
}
