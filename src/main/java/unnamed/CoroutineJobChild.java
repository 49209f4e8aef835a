/*
 * Couples a running coroutine with a BufferedChannel. Channel calls such as send, receive,
 * trySend, tryReceive and iterator are forwarded to the wrapped channel, while the coroutine's
 * lifecycle drives the channel's. Cancelling the job cancels the channel, onCancelled closes it
 * with the cause, and normal completion closes it with no cause. invokeOnClose works directly on
 * the channel's close-handler slot through an atomic updater, so it can race with a close
 * happening on another thread.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.channels.Channel;

public final class CoroutineJobChild extends AbstractCoroutine implements ProducingScope, Channel {
    /**
     * Every forwarded send and receive reaches this channel, and cancellation and completion of
     * the job also close or cancel it.
     */
    public final BufferedChannel channel;

    public CoroutineJobChild(CoroutineContext context, BufferedChannel channel, boolean initParentJob, boolean active) {
        super(context, initParentJob, active);
        this.channel = channel;
    }

    @Override
    public final void cancelInternal(CancellationException e) {
        // The channel is cancelled first, with the second argument true, and then the coroutine,
        // so users of the channel and the job see the same exception.
        channel.closeOrCancelImpl(e, true);
        cancelCoroutine(e);
    }

    @Override
    public boolean close(Throwable e) {
        return channel.closeOrCancelImpl(e, false);
    }

    @Override
    public Object trySend(Object element) {
        return this.channel.trySend(element);
    }

    @Override
    public final void cancel(CancellationException e) {
        // A cancel after the job is already cancelled does nothing; a null exception is replaced
        // by a JobCancelledException built from this job's message and the job itself.
        if (isCancelled()) {
            return;
        }
        cancelInternal(e == null ? new JobCancelledException(cancellationExceptionMessage(), null, this) : e);
    }

    @Override
    public final ReceiveClause getOnReceive() {
        return channel.getOnReceive();
    }

    @Override
    public final ItemIterator iterator() {
        return new ItemIterator(this.channel);
    }

    @Override
    public final Object tryReceive() {
        return channel.tryReceive();
    }

    @Override
    public final Object receive(Continuation continuation) {
        return channel.receive(continuation);
    }

    @Override
    public Object send(Object element, Continuation continuation) {
        return this.channel.send(element, continuation);
    }

    @Override
    public final void onCancelled(Throwable e, boolean handled) {
        // The cause is passed to the context's exception handling only when closeOrCancelImpl
        // returns false and the exception was not already handled; otherwise it stays with the
        // channel.
        if (!channel.closeOrCancelImpl(e, false) && !handled) {
            ExceptionHandling.handleCoroutineException(context, e);
        }
    }

    @Override
    public final Object receiveCatching(SuspendFrame frame) {
        return BufferedChannel.D(this.channel, frame);
    }

    @Override
    public final void onCompleted(Object value) {
        // Normal completion closes the channel with a null cause.
        this.channel.close(null);
    }

    // Registers the handler, or invokes it at once if the channel has already been closed.
    public final void invokeOnClose(CloseHandler handler) {
        BufferedChannel channel = this.channel;
        AtomicReferenceFieldUpdater updater = BufferedChannel.u;
        // First try to put the handler into an empty slot; the loop retries only while the slot
        // still reads null, so once another value is there it falls through.
        do {
            if (updater.compareAndSet(channel, null, handler)) {
                return;
            }
        } while (updater.get(channel) == null);
        Object current;
        // If the slot holds the closed marker, swap it for the invoked marker and run the handler
        // at once with the close cause; only the caller that wins this swap runs it.
        while (true) {
            current = updater.get(channel);
            MarkerSymbol closed = ChannelSymbols.CLOSE_HANDLER_CLOSED;
            if (current != closed) {
                break;
            }
            MarkerSymbol invoked = ChannelSymbols.CLOSE_HANDLER_INVOKED;
            do {
                if (updater.compareAndSet(channel, closed, invoked)) {
                    handler.invoke(channel.getCloseCause());
                    return;
                }
            } while (updater.get(channel) == closed);
        }
        // Any other value means a handler was already there, either already run or still waiting,
        // and both cases end in an illegal-state failure.
        if (current == ChannelSymbols.CLOSE_HANDLER_INVOKED) {
            Preconditions.illegalState("Another handler was already registered and successfully invoked");
            return;
        }
        Preconditions.illegalState(TextUtil.withPrefix(current, "Another handler is already registered: "));
    }
}
