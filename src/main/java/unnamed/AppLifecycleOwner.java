/*
 * Process-wide LifecycleOwner backed by one LifecycleRegistry. It counts resumes so that only the
 * step from zero to one resumed component affects the lifecycle.
 */
package unnamed;

import android.os.Handler;

public final class AppLifecycleOwner implements LifecycleOwner {
    public static final AppLifecycleOwner INSTANCE = new AppLifecycleOwner();
    public int startedCount;
    public int resumedCount;
    public Handler handler;
    public boolean firstResumePending = true;
    public boolean firstStartPending = true;
    public final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this, true);
    public final PauseRunnable delayedPauseRunnable = new PauseRunnable(this, 23);
    public final PolymorphicDelegate initializationListener = new PolymorphicDelegate(this);

    public final void onResume() {
        // Only the step from 0 to 1 acts; further resumes while one is already counted just raise
        // the count.
        if (++resumedCount == 1) {
            // The first resume ever dispatches ON_RESUME directly. Later 0-to-1 steps cancel a
            // pending delayedPauseRunnable instead.
            if (firstResumePending) {
                lifecycleRegistry.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_RESUME);
                firstResumePending = false;
                return;
            }
            // The handler field must be set before a second 0-to-1 resume, or the removeCallbacks
            // call fails on null.
            Handler handler = this.handler;
            handler.removeCallbacks(delayedPauseRunnable);
        }
    }

    @Override
    public final Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }
}
