/*
 * Completion callback that cancels the wrapped task with the Throwable it receives. With selector
 * 0 it skips tasks that are already completed, and with any other selector it skips tasks that are
 * already cancelled. A null argument means normal completion and does nothing. The result is
 * always Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CompletionHandler implements Function1 {

    /**
     * 0 guards on isCompleted, and every other value guards on isCancelled.
     */
    public final int selector;

    public final CancellableTask task;

    public CompletionHandler(CancellableTask cancellableTask, int selector) {
        this.selector = selector;
        this.task = cancellableTask;
    }

    @Override
    public final Object invoke(Object argument) {
        int selector = this.selector;
        Unit unit = Unit.INSTANCE;
        CancellableTask cancellableTask = this.task;
        Throwable error = (Throwable) argument;
        switch (selector) {
            case 0:
                if (error != null && !cancellableTask.isCompleted()) {
                    cancellableTask.cancel(error);
                }
                return unit;
            default:
                if (error != null && !cancellableTask.isCancelled()) {
                    cancellableTask.cancel(error);
                }
                return unit;
        }
    }
}
