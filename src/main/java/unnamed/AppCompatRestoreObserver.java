/*
 * Reacts to a lifecycle event on the held activity: it initializes the activity's delegate, takes
 * the appcompat entry out of the saved-state registry, and then has the delegate restore its
 * state.
 */
package unnamed;

import androidx.appcompat.app.AppCompatActivity;

public final class AppCompatRestoreObserver implements LifecycleEventListener {
    public final AppCompatActivity activity;

    public AppCompatRestoreObserver(AppCompatActivity appCompatDelegateImpl) {
        this.activity = appCompatDelegateImpl;
    }

    @Override
    public final void onLifecycleEvent(androidx.lifecycle.Lifecycle.Event event) {
        AppCompatActivity activity = this.activity;
        ActivityDelegate delegate = activity.getDelegate();
        delegate.initialize();
        activity.getSavedStateRegistry().consumeRestoredStateForKey("androidx:appcompat");
        delegate.restoreState();
    }
}
