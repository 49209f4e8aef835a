/*
 * Base class for an input that is added to an EventDispatcher and can be removed from it.
 * removeFromQueue needs a dispatcher, cancels the dispatch this input currently owns, and clears
 * the queued flag. onRemoved is an overridable hook that does nothing by default.
 */
package unnamed;

public abstract class QueuedTask {
    public EventDispatcher dispatcher;
    public boolean queued;

    /**
     * Throws IllegalStateException when no dispatcher is set. An input that is not yet queued is
     * first passed to beginDispatch.
     */
    public final void removeFromQueue() {
        EventDispatcher dispatcher = this.dispatcher;
        if (dispatcher != null) {
            if (!this.queued) {
                dispatcher.beginDispatch(this, null);
            }
            DispatchProcessor processor = dispatcher.processor;
            DispatchHost host = dispatcher.host;
            // Only the input that owns the current dispatch cancels it
            if (equals(processor.activeInput) && -1 == processor.activePriority) {
                DispatchCallback callback = processor.activeCallback;
                if (callback == null) {
                    callback = processor.findCallback(-1);
                }
                // The active fields are cleared before the callback or fallback runs, so during
                // that call the processor reports no active input and priority 0.
                processor.activeCallback = null;
                processor.activePriority = 0;
                processor.activeInput = null;
                if (callback == null) {
                    ((FallbackAction) host.fallback).action.run();
                } else {
                    callback.cancel();
                }
                StateCell state = processor.state;
                // Moves the state to IDLE only if it is still null; any other state is left
                // unchanged.
                state.compareAndSet(null, DispatchState.IDLE);
            }
            // Cleared on every path that finds a dispatcher, whether or not a dispatch was
            // cancelled.
            this.queued = false;
            return;
        }
        throw new IllegalStateException("This input is not added to any dispatcher.");
    }

    public void onRemoved(boolean removed) {
    }
}
