/*
 * Settable future that is completed once, with a value, a failure or the outcome of another
 * ListenableFuture. Each setter installs its result with a compare-and-set from null, so only the
 * first completion succeeds and later calls return false. A successful set wakes waiters through
 * complete.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public final class DeferredValueFuture extends WaiterQueueState {
    public final boolean setValue(Object newValue) {
        if (newValue == null) {
            // Null is replaced by a sentinel so that a null result can be told apart from the
            // unset state, which is itself null.
            newValue = WaiterQueueState.NULL_VALUE;
        }
        if (!WaiterQueueState.ATOMIC_HELPER.casValue(this, null, newValue)) {
            return false;
        }
        WaiterQueueState.complete(this);
        return true;
    }

    public final boolean setFailure(Throwable error) {
        if (!WaiterQueueState.ATOMIC_HELPER.casValue(this, null, new Failure(error))) {
            return false;
        }
        WaiterQueueState.complete(this);
        return true;
    }

    public final boolean setFuture(ListenableFuture future) {
        if (future == null) {
            throw new NullPointerException("other");
        }
        Object current = this.value;
        if (current == null) {
            if (future.isDone()) {
                Object futureValue = WaiterQueueState.getFutureValue(future);
                if (!WaiterQueueState.ATOMIC_HELPER.casValue(this, null, futureValue)) {
                    return false;
                }
                WaiterQueueState.complete(this);
                return true;
            }
            // While the other future is pending, the listener is stored as the interim value;
            // because it is not null, other setters fail until it resolves.
            SetFutureListener setFutureListener = new SetFutureListener(this, future);
            if (WaiterQueueState.ATOMIC_HELPER.casValue(this, null, setFutureListener)) {
                try {
                    future.addListener(setFutureListener, DirectExecutor.INSTANCE);
                } catch (Throwable listenerError) {
                    Failure failure;
                    try {
                        failure = new Failure(listenerError);
                    } catch (Throwable ignored) {
                        failure = Failure.FALLBACK;
                    }
                    // If the listener cannot be registered, the failure replaces the listener only
                    // if the listener is still the current value.
                    WaiterQueueState.ATOMIC_HELPER.casValue(this, setFutureListener, failure);
                }
                return true;
            }
            current = this.value;
        }
        // This point is reached when a value was already set. If that value is a cancellation, its
        // stored flag is passed to cancel on the other future.
        if (current instanceof Cancellation) {
            future.cancel(((Cancellation) current).cause);
        }
        return false;
    }
}
