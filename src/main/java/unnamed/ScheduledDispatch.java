/*
 * Delayed task that, when run, resumes the stored continuation with Unit through
 * resumeUndispatched, passing the item as the first argument. toString appends the continuation to
 * the base description.
 */
package unnamed;

import kotlin.Unit;

public final class ScheduledDispatch extends DelayedTask {

    public final DelayedState item;
    public final CancellableContinuation dispatcher;

    public ScheduledDispatch(DelayedState delayedState, long time, CancellableContinuation cancellableContinuation) {
        super(time);
        this.item = delayedState;
        this.dispatcher = cancellableContinuation;
    }

    @Override
    public final void run() {
        DelayedState delayedState = this.item;
        Unit unit = Unit.INSTANCE;
        // resumeUndispatched continues the waiting code on the current thread instead of
        // scheduling a new dispatch.
        dispatcher.resumeUndispatched(delayedState, unit);
    }

    @Override
    public final String toString() {
        return super.toString() + this.dispatcher;
    }
}
