/*
 * Drops values equal to the last one forwarded, storing that value in a shared ObjectRef.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class DistinctCollector(
    flow: DistinctFlow,
    val lastValue: Ref.ObjectRef<Any?>,
    val downstream: FlowCollector<Any?>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val prev = lastValue.element
        // While lastValue holds the FlowSymbols.NULL marker, any value passes, null included.
        if (prev === FlowSymbols.NULL || prev != value) {
            lastValue.element = value
            downstream.emit(value)
        }
    }
}
