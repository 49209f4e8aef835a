/*
 * Base for handlers that belong to an EventDispatcher and are scheduled through that dispatcher's
 * HandlerQueue. Subclasses supply the onStart, onStop, onAdd and onRemove callbacks. The final
 * methods keep the queue consistent when a handler leaves or changes its enabled state. In both
 * cases the queue is told to update once the handler's own state has changed.
 */
package unnamed;

public abstract class GroupedRequest {
    public RequestGroup group;
    public boolean isEnabled;
    /**
     * Null while the handler is detached. In that state leaveGroup does nothing and setEnabled
     * only records the flag.
     */
    public EventDispatcher owner;

    public abstract void onStart();

    public abstract void onStop();

    public abstract void onAdd(DispatchItem disposable);

    public abstract void onRemove(DispatchItem disposable);

    public final void leaveGroup() {
        EventDispatcher parent = this.owner;
        if (parent == null) {
            return;
        }

        // A handler that is not in the owner's list is left untouched. Its queue entries and owner
        // stay as they are.
        boolean removed = parent.handlers.remove(this);
        if (!removed) {
            return;
        }

        HandlerQueue queue = parent.queue;
        queue.getClass();
        GroupedRequest current = queue.current;
        // When this handler is the queue's current one, the current slot, index and value are
        // reset. An index of -1 triggers onStart first.
        if (equals(current)) {
            int idx = queue.currentIndex;
            if (idx == -1) {
                onStart();
            }

            queue.current = null;
            queue.currentIndex = 0;
            queue.currentValue = null;
        }

        // Both lists are pruned so the queue keeps no reference to a departed handler. The owner
        // is cleared before update runs.
        queue.dispatched.remove(this);
        queue.waiting.remove(this);
        this.owner = null;
        queue.update();
    }

    public final void setEnabled(boolean value) {
        boolean current = this.isEnabled;
        // Setting the same value returns early, so the queue is never updated without a change.
        if (current == value) {
            return;
        }

        this.isEnabled = value;
        EventDispatcher owner = this.owner;
        if (owner == null) {
            return;
        }

        HandlerQueue queue = owner.queue;
        if (queue != null) {
            queue.update();
        }
    }
}
