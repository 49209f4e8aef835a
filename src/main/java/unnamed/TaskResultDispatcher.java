/*
 * Listens for a Task to finish and forwards the outcome. onTaskComplete posts a HolderWrapper
 * runnable, tagged 20 in mode 0 and 21 otherwise, carrying this dispatcher and the task, to the
 * executor. onSuccess, onFailure and onCanceled copy their outcome straight into taskCompletion.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

public final class TaskResultDispatcher implements TaskCompletionListener, SuccessCallback, FailureCallback, CanceledCallback {
    public final Executor executor;
    public final LayoutMeasurer continuation;
    public final AppUpdateManager2 taskCompletion;
    public final int mode;

    public TaskResultDispatcher(Executor executor, LayoutMeasurer continuation, AppUpdateManager2 taskCompletion, int mode) {
        this.mode = mode;
        this.executor = executor;
        this.continuation = continuation;
        this.taskCompletion = taskCompletion;
    }

    @Override
    public final void onTaskComplete(Task task) {
        // The task is handed to the executor's thread rather than handled on the calling thread;
        // the modes differ only in the tag given to HolderWrapper.
        switch (mode) {
            case 0:
                HolderWrapper runnable = new HolderWrapper(20, this, task);
                executor.execute(runnable);
                break;
            default:
                HolderWrapper runnable2 = new HolderWrapper(21, this, task);
                executor.execute(runnable2);
                break;
        }
    }

    @Override
    public void onCanceled() {
        taskCompletion.setCanceled();
    }

    @Override
    public void onFailure(Exception e) {
        taskCompletion.setException(e);
    }

    @Override
    public void onSuccess(Object result) {
        this.taskCompletion.setResult(result);
    }
}
