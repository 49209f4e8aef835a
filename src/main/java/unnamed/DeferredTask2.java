/*
 * Runnable task wrapper: run() delegates to the TaskRunner. postResult delivers a result by
 * posting a PostedAction to a main-thread Handler that all instances share. The state starts as
 * PENDING, and the started and finished flags start false.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicBoolean;

public final class DeferredTask2 implements Runnable {

    public static Handler mainHandler;
    public final TaskRunner task;
    public volatile TaskStatus state;
    public final AtomicBoolean started;
    public final AtomicBoolean finished;
    public final AsyncTaskFuture future;

    public DeferredTask2(TaskRunner task) {
        this.task = task;
        this.state = TaskStatus.PENDING;
        this.started = new AtomicBoolean();
        this.finished = new AtomicBoolean();
        SafeDeleteBlock block = new SafeDeleteBlock(this, 6);
        this.future = new AsyncTaskFuture(this, block);
    }

    public final void postResult(Object result) {
        Handler handler;
        // Under the class lock the shared main-looper Handler is created only once, even when
        // results are posted from several threads.
        synchronized (DeferredTask2.class) {
            if (mainHandler == null) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
            handler = mainHandler;
        }
        handler.post(new PostedAction(9, this, result));
    }

    @Override
    public final void run() {
        this.task.execute();
    }
}
