package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * ListenableFuture over a DeferredValueFuture. The completer gets a callback at construction to
 * settle it.
 */
public final class ResolvableFutureWrapper implements ListenableFuture {
    public final DeferredValueFuture future;

    public ResolvableFutureWrapper(final CompleterRegistrar completer) {
        super();
        this.future = new DeferredValueFuture();
        // Registered after future is assigned, so the callback never sees a null future.
        completer.register(new DispatchLambda2(this, 11));
    }

    @Override
    public boolean cancel(final boolean b) {
        return this.future.cancel(b);
    }

    @Override
    public boolean isCancelled() {
        // Cancellation is read from the stored value's type, not from a delegated call.
        return this.future.value instanceof DeferredLifecycleHelper2;
    }

    @Override
    public boolean isDone() {
        return this.future.isDone();
    }

    @Override
    public Object get() throws InterruptedException {
        return this.future.get();
    }

    @Override
    public Object get(final long n, final TimeUnit timeUnit) throws InterruptedException, TimeoutException {
        return this.future.get(n, timeUnit);
    }

    @Override
    public void addListener(final Runnable runnable, final Executor executor) {
        this.future.addListener(runnable, executor);
    }
}
