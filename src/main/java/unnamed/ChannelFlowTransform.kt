/*
 * Base for channel-backed flows whose values come from subclasses' collectImpl, fed by the
 * upstream transform flow. When capacity is -3, collect tries to skip the channel: it merges the
 * flow's context into the caller's, runs collectImpl in place if nothing changed, and runs it
 * undispatched in the merged context if only non-interceptor elements differ. Every other case
 * goes to BufferedChannelFlow.collect. Emit feeds collectImpl's output into a
 * FlowCollectorWrapper.
 */
package unnamed

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext

/**
 * Channel flow whose values come from the upstream [transform] flow.
 */
abstract class ChannelFlowTransform<S, T>(
    capacity: Int,
    onBufferOverflow: BufferOverflowPolicy,
    val transform: CollectableFlow<S>,
    context: CoroutineContext
) : BufferedChannelFlow<T>(context, capacity, onBufferOverflow) {

    abstract suspend fun collectImpl(collector: FlowCollector3<T>)

    override suspend fun collect(collector: FlowCollector3<T>) {
        if (this.capacity == -3) {
            val collectContext = coroutineContext
            // Copyable elements need a merged copy, everything else is simply added
            val newContext = if (!(this.context.fold(false) { acc: Boolean, _: CoroutineContext.Element -> acc } as Boolean)) {
                collectContext + this.context
            } else {
                CoroutineContextMerger.foldCopies(collectContext, this.context, false)
            }

            // Equal contexts mean the flow adds nothing the caller lacks, so no context switch is
            // made.
            if (newContext == collectContext) {
                // fast path -- the context does not change
                return collectImpl(collector)
            }

            // Same interceptor means no thread hop is needed, only the other context elements
            // change.
            if (newContext[ContinuationInterceptor] == collectContext[ContinuationInterceptor]) {
                val originalContext = coroutineContext
                // Forwarding and no-op collectors are passed as they are, and any other collector
                // is paired with the caller's context.
                val wrapped = if (collector is ForwardingCollector<*> || collector is NoOpCollector) collector else ContextSwitchingCollector(collector, originalContext)
                UndispatchedContext.withContextUndispatched(
                    newContext,
                    wrapped,
                    ThreadContextUtils.threadContextElements(newContext),
                    SuspendLambdaDispatcher(this, null, 19)
                )
                return
            }
        }
        super.collect(collector)
    }

    override suspend fun emit(scope: FlowCollectorWrapper<T>) {
        // Values from collectImpl go to the given scope through a ForwardingCollector.
        collectImpl(ForwardingCollector(scope))
    }

    override fun toString(): String {
        return "$transform -> ${super.toString()}"
    }
}
