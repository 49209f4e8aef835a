/*
 * Ties an observer to a lifecycle and registers it immediately on construction; the lifecycle
 * field is final, while the observer field stays reassignable.
 */
package unnamed;

public final class ListenerBinding {
    public final Lifecycle dispatcher;
    public LifecycleEventObserver listener;

    public ListenerBinding(final Lifecycle dispatcher, final LifecycleEventObserver lifecycleEventObserver) {
        this.dispatcher = dispatcher;
        this.listener = lifecycleEventObserver;
        dispatcher.addObserver(lifecycleEventObserver);
    }
}
