/*
 * Decides whether a worker gets a foreground setup step before running. Only expedited work on
 * SDKs below S goes through two ForegroundTask steps on the task executor; in all other cases the
 * future field completes at once with null.
 */
package unnamed;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.impl.utils.futures.SettableFuture;

public final class WorkForegroundRunnable implements Runnable {
    public static final String TAG = WorkLogger.tagWithPrefix("WorkForegroundRunnable");
    public final Context context;
    /**
     * Completed directly in the else branch; callers can wait on it.
     */
    public final SettableFuture<Void> future = SettableFuture.create();
    public final WorkSpecRecord workSpec;
    public final ListenableWorker worker;
    public final ForegroundUpdater foregroundInfoUpdater;
    public final TaggedHolder taskExecutor;

    public WorkForegroundRunnable(Context context, WorkSpecRecord workSpec, ListenableWorker worker,
                                  ForegroundUpdater foregroundInfoUpdater, TaggedHolder taskExecutor) {
        this.context = context;
        this.workSpec = workSpec;
        this.worker = worker;
        this.foregroundInfoUpdater = foregroundInfoUpdater;
        this.taskExecutor = taskExecutor;
    }

    @Override
    public final void run() {
        if (workSpec.expedited && !SdkCheck.isAtLeastS()) {
            // This local future is separate from the field, and both ForegroundTask steps receive
            // it along with this runnable.
            SettableFuture<Void> future = SettableFuture.create();
            TaggedHolder executor = taskExecutor;
            ((MainThreadExecutor) executor.executor).execute(new ForegroundTask(this, future, 0));
            // The second task is registered as a listener, so it runs on the same executor once
            // the local future completes.
            future.addListener(new ForegroundTask(this, future, 1), (MainThreadExecutor) executor.executor);
        } else {
            future.set(null);
        }
    }
}
