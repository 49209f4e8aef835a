/*
 * A coroutine context element that turns a suspending call into a queued job. transform suspends
 * the caller on a cancellable continuation, puts the block and that continuation in a handler, and
 * enqueues the handler with the stored callback on the element's own queue. Cancelling the wait
 * disposes the queue handle. The other members give the standard single-element context behaviour.
 */
package unnamed;

import kotlinx.coroutines.CancellableContinuation;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CallbackContextElement implements TransformingContextElement {
    public final UnitCallback context;
    /**
     * Created once per element, so every transform call through the same element goes onto the
     * same queue.
     */
    public final ScopedEventQueue queue;

    public CallbackContextElement(UnitCallback context) {
        this.context = context;
        this.queue = new ScopedEventQueue();
    }

    // TransformingContextElement implementation
    @Override
    public final Object transform(Function1 block, Continuation continuation) {
        CancellableContinuation cancellable = new CancellableContinuation(1, IntrinsicsKt.intercepted(continuation));
        cancellable.init();

        SuspendResumeHandler handler = new SuspendResumeHandler();
        handler.cancellable = cancellable;
        handler.block = block;

        // The handler goes onto the queue together with this element's callback; the returned
        // handle is kept for cancellation.
        QueueHandle handle = queue.enqueue(handler, context);

        // The DisposeHandler is built around the queue handle, so cancelling the waiting caller
        // releases the entry it queued.
        cancellable.invokeOnCancellation(new DisposeHandler(handle, 6));
        // Gives the suspension marker unless the continuation was already resumed, in which case
        // the result comes back at once.
        return cancellable.getResult();
    }

    // CoroutineContext.Element implementation
    @Override
    public final Object fold(Object initial, Function2 operation) {
        return operation.invoke(initial, this);
    }

    @Override
    public final CoroutineContext.Element get(CoroutineContext.Key key) {
        return CoroutineContext.Element.DefaultImpls.get(this, key);
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key key) {
        return CoroutineContext.Element.DefaultImpls.minusKey(this, key);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return CoroutineContext.Element.DefaultImpls.plus(this, context);
    }
}
