package unnamed;

/**
 * Forwards fragment start and stop events to the dispatcher.
 */
public final class LifecycleCallbacks2 extends FragmentLifecycleCallbacks {
    @Override
    public final void onFragmentStopped(androidx.fragment.app.y fm, androidx.fragment.app.o f) {
        // A null fragment throws NullPointerException here, before anything is dispatched.
        f.getClass();
        LifecycleDispatcher.dispatch(LifecycleEvent.ON_STOP, f);
    }

    @Override
    public final void onFragmentStarted(androidx.fragment.app.y fm, androidx.fragment.app.o f) {
        f.getClass();
        LifecycleDispatcher.dispatch(LifecycleEvent.ON_START, f);
    }
}
