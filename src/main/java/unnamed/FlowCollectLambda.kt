/*
 * Collects the owner's flow through a ScopedFlowCollector that receives the sink, the collect
 * scope, the owner and a shared reference.
 */
package unnamed

import kotlin.jvm.internal.Ref

class FlowCollectLambda(
    private val owner: ScopedFlowProducer,
    private val sink: FlowCollector3,
) {
    suspend fun invoke(collectScope: CollectScope) {
        // The reference starts holding the boxed integer 0 and is passed to the collector as
        // mutable state.
        val ref = Ref.ObjectRef<Any?>().apply { element = 0 }

        val producer = owner
        val flow = producer.flow
        val collector = ScopedFlowCollector(ref, collectScope, producer, sink)

        flow.collect(collector)
    }
}
