/*
 * Keeps its switch in a Ref supplied from outside, so the caller can share it; once the Ref is
 * set, emit never calls the predicate again.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

// Drops values while the predicate holds, then forwards everything
class ConditionalCollector(
   private val matched: Ref.BooleanRef,
   private val downstream: FlowCollector<Any?>,
   private val predicate: suspend (Any?) -> Boolean
) : FlowCollector<Any?> {

   override suspend fun emit(value: Any?) {
      if (matched.element) {
         downstream.emit(value)
         return
      }
      // With predicate v < 3 over 1, 5, 2, the 1 is dropped, the 5 sets the flag and is forwarded,
      // and the 2 is forwarded even though it matches.
      if (predicate(value)) {
         return
      }
      matched.element = true
      downstream.emit(value)
   }
}
