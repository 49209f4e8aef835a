/*
 * Forwards each value to downstream; any throwable from it is stored in the shared error ref, then
 * rethrown unchanged.
 */
package unnamed

import kotlin.jvm.internal.Ref

class FlowCollector2(
    val downstream: kotlinx.coroutines.flow.FlowCollector<Any?>,
    val error: Ref.ObjectRef<Throwable?>
) : kotlinx.coroutines.flow.FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        try {
            downstream.emit(value)
        } catch (e: Throwable) {
            error.element = e
            throw e
        }
    }
}
