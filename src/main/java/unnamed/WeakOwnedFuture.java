/*
 * A ListenableFuture that forwards every call to an internal CompleterTagFuture while holding its
 * FutureCompleter owner only weakly. When cancel succeeds and the owner is still reachable, it
 * clears the owner's tag and future and sets the owner's cancellationFuture to null. isCancelled
 * reads the delegate's value directly and reports true when that value is a TaskResult.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class WeakOwnedFuture implements ListenableFuture {
    public final WeakReference ownerRef;
    @Override
    public void addListener(Runnable listener, Executor executor) {
        this.delegate.addListener(listener, executor);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        // The owner is read before cancelling; if it is gone, the cancel still goes through but no
        // owner fields are touched.
        final FutureCompleter owner = (FutureCompleter) this.ownerRef.get();
        final boolean cancelled = this.delegate.cancel(mayInterruptIfRunning);
        if (cancelled && owner != null) {
            owner.tag = null;
            owner.future = null;
            owner.cancellationFuture.set(null);
        }

        return cancelled;
    }

    @Override
    public boolean isCancelled() {
        return this.delegate.value instanceof TaskResult;
    }

    @Override
    public boolean isDone() {
        return this.delegate.isDone();
    }

    @Override
    public Object get() throws InterruptedException {
        return this.delegate.get();
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws InterruptedException, TimeoutException {
        return this.delegate.get(timeout, unit);
    }


    @Override
    public String toString() {
        return this.delegate.toString();
    }

    /**
     * Receives this wrapper; field initializers run before the constructor body, so delegate
     * exists before ownerRef is set.
     */
    public final CompleterTagFuture delegate = new CompleterTagFuture(this);
    public WeakOwnedFuture(FutureCompleter owner) {
        this.ownerRef = new WeakReference(owner);
    }
}
