/*
 * Runs the completion step of a background task. A FutureTask wraps the work and, once it ends or
 * is cancelled, hands the outcome to the owning DeferredTask2 through postResult, unless that
 * task's finished flag is already set. Execution failures go to SerializationErrors.rethrow with a
 * doInBackground message.
 */
package unnamed;

import android.util.Log;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AsyncTaskFuture extends FutureTask {
    public final DeferredTask2 task;

    public AsyncTaskFuture(DeferredTask2 deferredTask2, SafeDeleteBlock safeDeleteBlock) {
        super(safeDeleteBlock);
        this.task = deferredTask2;
    }

    @Override
    public final void done() {
        DeferredTask2 deferredTask2 = this.task;
        AtomicBoolean atomicBoolean = deferredTask2.finished;
        try {
            // done() runs only after the future has completed, so get() returns at once: it gives
            // the result, or throws CancellationException if the future was cancelled.
            Object object = get();
            if (!atomicBoolean.get()) {
                deferredTask2.postResult(object);
                return;
            }
        } catch (InterruptedException e) {
            // An interrupt is only logged, and no result is posted.
            Log.w("AsyncTask", e);
        } catch (ExecutionException executionException) {
            SerializationErrors.rethrow("An error occurred while executing doInBackground()", executionException.getCause());
            return;
        } catch (CancellationException unused) {
            // Cancellation still posts a null result, unless finished is already set.
            if (!atomicBoolean.get()) {
                deferredTask2.postResult(null);
                return;
            }
        } catch (Throwable throwable) {
            SerializationErrors.rethrow("An error occurred while executing doInBackground()", throwable);
            return;
        }
    }
}
