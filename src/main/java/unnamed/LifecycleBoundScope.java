/*
 * Binds a coroutine context to a lifecycle so that the context's job is cancelled when the
 * lifecycle reaches DESTROYED. The constructor cancels at once if the lifecycle is already
 * destroyed; after that, each state-change callback checks the current state.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class LifecycleBoundScope implements LifecycleEventListener, CoroutineScope2 {

    public final LifecycleStateHolder source;
    public final CoroutineContext coroutineContext;

    public LifecycleBoundScope(LifecycleStateHolder lifecycle, CoroutineContext coroutineContext) {
        this.source = lifecycle;
        this.coroutineContext = coroutineContext;
        if (lifecycle.getCurrentState() == NavControllerSavedState.DESTROYED) {
            Attachment.cancelJob(getCoroutineContext(), (Throwable) null);
        }
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.coroutineContext;
    }

    // Stops observing and cancels the scope once the lifecycle is destroyed.
    @Override
    public final void onStateChanged(LifecycleProvider source, androidx.lifecycle.Lifecycle.Event event) {
        // Any state ordered at or before DESTROYED counts, and the listener unregisters itself
        // before cancelling.
        if (this.source.getCurrentState().compareTo(NavControllerSavedState.DESTROYED) <= 0) {
            this.source.removeObserver(this);
            Attachment.cancelJob(getCoroutineContext(), (Throwable) null);
        }
    }
}
