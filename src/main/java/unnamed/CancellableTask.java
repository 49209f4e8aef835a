/*
 * Runs a PendingAction at most once: the first runOnce call sets started under the monitor and
 * takes the action, and every later call returns at once.
 */
package unnamed;

import androidx.transition.Transition;

public final class CancellableTask {
    public PendingAction pending;
    public boolean started;
    public boolean running;


    public final void runOnce() {
        PendingAction task;
        synchronized (this) {
            if (started) {
                return;
            }
            started = true;
            running = true;
            // The action is taken inside the lock together with the started flag, but it runs
            // outside the lock.
            task = pending;
        }

        if (task != null) {
            try {
                Runnable main = (Runnable) task.primary;
                Transition cancellableTimer = (Transition) task.cancellable;
                Runnable fallback = (Runnable) task.fallback;

                // With no primary runnable, the transition is cancelled and then the fallback runs
                // instead.
                if (main == null) {
                    cancellableTimer.cancel();
                    fallback.run();
                } else {
                    main.run();
                }
            } finally {
                // Clears running and wakes threads waiting on this monitor, even when the action
                // throws.
                synchronized (this) {
                    running = false;
                    notifyAll();
                }
            }
        } else {
            synchronized (this) {
                running = false;
                notifyAll();
            }
        }
    }


}
