/*
 * Schedules one invalidateNodes callback on the owner's invalidation queue and latches invalidated
 * so repeat calls return at once; the tracker also owns two new Completers for read and write
 * nodes.
 */
package unnamed;

public final class InvalidationTracker {
    public boolean invalidated;
    public final FocusManager onInvalidate;
    public final ComposeHost owner;
    public final Completer readNodes;
    public final Completer writeNodes;

    public InvalidationTracker(FocusManager focusManager, ComposeHost composeHost) {
        this.onInvalidate = focusManager;
        this.owner = composeHost;
        Completer completer = CompleterDefaults.DEFAULT;
        this.readNodes = new Completer();
        this.writeNodes = new Completer();
    }

    public final void scheduleInvalidation() {
        // This class never clears the flag, so after the first call the queue changes only if
        // other code resets invalidated.
        if (this.invalidated) {
            return;
        }
        CallbackOwner callbackOwner = new CallbackOwner(0, this, InvalidationTracker.class, "invalidateNodes", "invalidateNodes()V", 0, 2);
        CallbackQueue callbackQueue = this.owner.invalidationCallbacks;
        if (!callbackQueue.contains(callbackOwner)) {
            callbackQueue.add(callbackOwner);
        }
        this.invalidated = true;
    }
}
