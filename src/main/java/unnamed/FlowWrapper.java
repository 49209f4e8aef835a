/*
 * Exposes a MutableEventFlow as a shared, collectable flow. collect hands the collector to
 * MutableEventFlow.collectEvents, and createFlow passes this wrapper to
 * ChartUiHelpers.asBufferedFlow with the given context, int and overflow policy.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.flow.SharedFlow;

public final class FlowWrapper implements SharedFlow, CollectableFlow, ContextualFlowFactory {

    public final MutableEventFlow flow;

    public FlowWrapper(MutableEventFlow mutableEventFlow) {
        this.flow = mutableEventFlow;
    }

    @Override
    public final CollectableFlow createFlow(CoroutineContext coroutineContext, int i, BufferOverflow bufferOverflow) {
        return ChartUiHelpers.asBufferedFlow(this, coroutineContext, i, bufferOverflow);
    }

    @Override
    public final Object collect(FlowCollector3 flowCollector, Continuation continuation) {
        return MutableEventFlow.collectEvents(this.flow, flowCollector, continuation);
    }

}
