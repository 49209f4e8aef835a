/*
 * A channel-based flow stage that keeps a three-argument transform and its upstream flow. copyWith
 * rebuilds it with a new context, buffer argument and overflow policy but the same transform and
 * upstream. collectImpl runs a FlowCollectLambda in a coroutine scope against the downstream
 * collector.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function3;

public final class ScopedFlowProducer extends ChannelFlowTransform {
    public final Function3 transform;

    public ScopedFlowProducer(Function3 transform, CollectableFlow collectableFlow, CoroutineContext coroutineContext, int i, BufferOverflow bufferOverflow) {
        super(i, bufferOverflow, collectableFlow, coroutineContext);
        this.transform = transform;
    }

    @Override
    public final ChannelFlow copyWith(CoroutineContext coroutineContext, int i, BufferOverflow bufferOverflow) {
        return new ScopedFlowProducer(this.transform, this.flow, coroutineContext, i, bufferOverflow);
    }

    @Override
    public final Object collectImpl(FlowCollector3 flowCollector, Continuation continuation) {
        Object result = CoroutineScopes.runInScope(new FlowCollectLambda(this, flowCollector, null), continuation);
        // A suspended run passes the COROUTINE_SUSPENDED marker through; any other result becomes
        // Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
