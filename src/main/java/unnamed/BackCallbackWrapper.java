/*
 * Adapts a back-navigation handler to the grouped-request lifecycle. Each lifecycle hook forwards
 * to one handler method, and the progress and start hooks first wrap the incoming event data in a
 * BackEventWrapper. Enablement has two levels: the wrapper's own flag and the handler's isEnabled
 * both decide the inherited enabled state.
 */
package unnamed;

public final class BackCallbackWrapper extends GroupedRequest {
    public boolean enabled;
    public final BackCallbackHandler callback;

    public BackCallbackWrapper(BackCallbackHandler backCallback, BackGroup backManager) {
        super();
        // The inherited isEnabled starts as the handler's state at construction, while the
        // wrapper's own flag starts as true.
        boolean backEnabled = backCallback.isEnabled();
        this.group = backManager;
        this.isEnabled = backEnabled;
        this.callback = backCallback;
        this.enabled = true;
    }

    @Override
    public final void onStart() {
        this.callback.handleOnBackCancelled();
    }

    @Override
    public final void onStop() {
        this.callback.handleOnBackPressed();
    }

    @Override
    public final void onAdd(BackEventData backEvent) {
        BackEventWrapper backEventCompat = new BackEventWrapper(backEvent);
        this.callback.handleOnBackProgressed(backEventCompat);
    }

    @Override
    public final void onRemove(BackEventData backEvent) {
        // A null event fails here with a NullPointerException before anything is wrapped.
        backEvent.getClass();
        BackEventWrapper backEventCompat = new BackEventWrapper(backEvent);
        this.callback.handleOnBackStarted(backEventCompat);
    }

    /**
     * Stores the requested flag but enables the base only when the handler also reports enabled;
     * for example, value true with a disabled handler passes false to setEnabled.
     */
    public final void setEnabled2(boolean value) {
        this.enabled = value;
        boolean callbackEnabled = value && this.callback.isEnabled();
        this.setEnabled(callbackEnabled);
    }
}
