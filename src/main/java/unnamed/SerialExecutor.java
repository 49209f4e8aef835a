/*
 * Runs submitted tasks one at a time on a delegate executor. execute queues each command wrapped
 * in a HolderWrapper and starts the chain only when nothing is active; scheduleNext polls the next
 * task under the lock and hands it to the delegate.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class SerialExecutor implements Executor {
    public volatile Runnable active;
    public final Executor delegate;
    public final ArrayDeque tasks;
    public final Object lock;

    public SerialExecutor(Executor executor) {
        super();
        this.delegate = executor;
        this.tasks = new ArrayDeque<>();
        this.lock = new Object();
    }

    public final void scheduleNext() {
        synchronized (this.lock) {
            // An empty queue sets active back to null, so the next execute restarts the chain.
            if ((this.active = (Runnable) this.tasks.poll()) != null) {
                this.delegate.execute(this.active);
            }
        }
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable command) {
        synchronized(this.lock) {
            this.tasks.add(new HolderWrapper(this, command, false, 13));
            if(this.active == null) {
                this.scheduleNext();
            }
        }
    }
}
