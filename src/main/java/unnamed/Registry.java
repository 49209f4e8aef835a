/*
 * Routes callback registration to one of two optional back-handling dispatchers, and the
 * constructor requires at least one of them. With the navigation dispatcher, the holder's payload
 * is the handler. Otherwise the holder's context is a BackCallback, which is wrapped into a
 * handler first.
 */
package unnamed;

/**
 * Registers and removes callbacks on whichever of the two dispatchers is present, preferring the
 * navigation event dispatcher.
 */
public final class Registry {
    public final EventDispatcher navigationDispatcher;
    public final BackPressDispatcher backDispatcher;

    public Registry(EventDispatcher navigationDispatcher, BackPressDispatcher backDispatcher) {
        this.navigationDispatcher = navigationDispatcher;
        this.backDispatcher = backDispatcher;
        Object dispatcher = navigationDispatcher == null ? backDispatcher : navigationDispatcher;
        if (dispatcher == null) {
            Preconditions.fail(
                    "At least one dispatcher (NavigationEventDispatcher or OnBackPressedDispatcher) must be non-null.");
            throw null;
        }
    }

    public void addCallback(AbstractHolder holder) {
        if (navigationDispatcher != null) {
            EventDispatcher.registerHandler(
                    navigationDispatcher, (ActionCallbackAdapter) holder.payload);
            return;
        }
        if (backDispatcher != null) {
            BackCallback callback = (BackCallback) holder.context;
            callback.getClass();
            // The back path also ends in EventDispatcher.registerHandler, using the event
            // dispatcher owned by the back dispatcher's event host.
            BackCallbackWrapper b =
                    callback.createNavigationEventHandler$activity(
                            new OnBackPressedCallbackInfo(null, callback));
            EventDispatcher.registerHandler(backDispatcher.getEventHost().eventDispatcher, b);
            return;
        }
        Preconditions.error("Unreachable");
    }

    public void removeCallback(AbstractHolder holder) {
        // Removal asks the registered object to remove itself, so the holder passed to addCallback
        // must be passed here as well.
        if (navigationDispatcher != null) {
            ((ActionCallbackAdapter) holder.payload).remove();
            return;
        }
        if (backDispatcher != null) {
            ((BackCallback) holder.context).remove();
            return;
        }
        Preconditions.error("Unreachable");
    }
}
