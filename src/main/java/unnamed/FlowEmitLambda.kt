/*
 * Emits the value held in collected into flow, turning nullSentinel into null, then clears
 * collected.
 */
package unnamed

import kotlin.jvm.internal.Ref

class FlowEmitLambda(

  val flow: FlowCollector3,
  val collected: Ref.ObjectRef<Any?>
) {

    suspend fun emitCollected() {
        val value = collected.element
        val valueToEmit = if (value !== nullSentinel) value else null
        flow.emit(valueToEmit)
        collected.element = null
    }
}
