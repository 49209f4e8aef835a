/*
 * Channel-backed flow with two modes. In mode 0, source is a suspending block run in the producer
 * scope. In any other mode, source is an Iterable of flows collected into one channel. create
 * rebuilds the flow with a new context, capacity or overflow policy and keeps the source. produce
 * either runs the block or starts a task for each flow. produceIn is overridden only for mode 1,
 * and toString labels only the block mode.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.CoroutineStart;

public class ChannelFlowBlock extends AbstractChannelFlow {
    /**
     * 0 selects the block form; create maps every other value to 1.
     */
    public final int mode;
    /**
     * Holds a Function2 block in mode 0 and an Iterable of Flow otherwise; its type must match
     * mode, or the casts below throw ClassCastException.
     */
    public final Object source;

    public ChannelFlowBlock(Object function, CoroutineContext coroutineContext, int capacity, BufferOverflow bufferOverflow, int mode) {
        super(coroutineContext, capacity, bufferOverflow);
        this.mode = mode;
        this.source = function;
    }

    @Override // unnamed.AbstractChannelFlow
    public AbstractChannelFlow create(CoroutineContext coroutineContext, int capacity, BufferOverflow bufferOverflow) {
        switch (this.mode) {
            case 0:
                return new ChannelFlowBlock((Function2) this.source, coroutineContext, capacity, bufferOverflow, 0);
            default:
                return new ChannelFlowBlock((Iterable) this.source, coroutineContext, capacity, bufferOverflow, 1);
        }
    }

    @Override // unnamed.AbstractChannelFlow
    public Object produce(ProducerScope producerScope, Continuation continuation) {
        Object unit;
        Object obj;
        switch (this.mode) {
            case 0:
                obj = ((Function2) this.source).invoke(producerScope, continuation);
                // The block's result is passed on only if it is the suspension marker, so the
                // caller suspends too; any finished result is reported as Unit.
                if (obj == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    unit = obj;
                } else {
                    unit = Unit.INSTANCE;
                }
                break;
            default:
                // One ForwardingCollector bound to the producer scope is shared by all flows, and
                // each flow gets its own ComposeUtils.launch call, so items from different flows
                // reach one output.
                ForwardingCollector forwardingCollector = new ForwardingCollector(producerScope);
                for (Flow interactionFlow : (Iterable<Flow>) this.source) {
                    ComposeUtils.launch(producerScope, null, null, new AnrInsertTask(interactionFlow, forwardingCollector, null, 20), 3);
                }
                // Returns Unit right after starting the tasks, without waiting for them here.
                unit = Unit.INSTANCE;
                break;
        }
        return unit;
    }

    @Override // unnamed.AbstractChannelFlow
    public Channel produceIn(CoroutineScope coroutineScope) {
        Channel channel;
        switch (this.mode) {
            // Mode 1 builds its channel directly. It uses a buffer of this.capacity that suspends
            // on overflow, plus a child job whose context combines the scope's and this flow's.
            // The job is started with the default start mode and a task that runs this flow.
            case 1: {
                AnrInsertTask anrInsertTask = new AnrInsertTask(this, null, 18);
                BufferOverflow bufferOverflow = BufferOverflow.SUSPEND;
                CoroutineStart startMode = CoroutineStart.DEFAULT;
                ChannelBuffer buffer = ArrayUtils.createChannel(this.capacity, 4, bufferOverflow);
                CoroutineContext newContext = CoroutineContextUtils.newCoroutineContext(coroutineScope, this.context);
                CoroutineJobChild coroutineJobChild = new CoroutineJobChild(newContext, buffer, true, true);
                coroutineJobChild.start(startMode, coroutineJobChild, anrInsertTask);
                channel = coroutineJobChild;
                break;
            }
            default:
                channel = super.produceIn(coroutineScope);
                break;
        }
        return channel;
    }

    @Override // unnamed.AbstractChannelFlow
    public String toString() {
        switch (this.mode) {
            case 0:
                // For example, this gives "block[<lambda>] -> " followed by the base description.
                return "block[" + this.source + "] -> " + super.toString();
            default:
                return super.toString();
        }
    }
}
