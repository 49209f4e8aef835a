/*
 * Bridges a coroutine Job to Guava's ListenableFuture: every Future and listener method forwards
 * to one SettableFuture, and the completion handler from the constructor settles it.
 */
package unnamed;

import androidx.work.impl.utils.futures.SettableFuture;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * ListenableFuture over a SettableFuture, settled when the job completes (the completion callback
 * is registered at construction).
 */
public final class ResolvableFutureWrapper implements ListenableFuture {
    public final SettableFuture future;

    public ResolvableFutureWrapper(final kotlinx.coroutines.Job job) {
        super();
        // The future is created before the handler is registered because invokeOnCompletion runs
        // the handler at once if the job has already completed.
        this.future = SettableFuture.create();
        job.invokeOnCompletion((kotlin.jvm.functions.Function1) new DispatchLambda3(this, 11));
    }

    @Override
    public boolean cancel(final boolean b) {
        // Cancels only the future; the job is not referenced here.
        return this.future.cancel(b);
    }

    @Override
    public boolean isCancelled() {
        return this.future.isCancelled();
    }

    @Override
    public boolean isDone() {
        return this.future.isDone();
    }

    @Override
    public Object get() throws InterruptedException, java.util.concurrent.ExecutionException {
        return this.future.get();
    }

    @Override
    public Object get(final long n, final TimeUnit timeUnit) throws InterruptedException, java.util.concurrent.ExecutionException, TimeoutException {
        return this.future.get(n, timeUnit);
    }

    @Override
    public void addListener(final Runnable runnable, final Executor executor) {
        this.future.addListener(runnable, executor);
    }
}
