/*
 * Forwards fragment start and stop callbacks to LifecycleDispatcher as ON_START and ON_STOP events
 * for that fragment. Each method's getClass call throws on a null fragment before anything is
 * dispatched.
 */
package unnamed;

public final class LifecycleCallbacks2 extends androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks {
    @Override
    public final void onFragmentStopped(androidx.fragment.app.FragmentManager fm, androidx.fragment.app.Fragment f) {
        f.getClass();
        LifecycleDispatcher.dispatch(androidx.lifecycle.Lifecycle.Event.ON_STOP, f);
    }

    @Override
    public final void onFragmentStarted(androidx.fragment.app.FragmentManager fm, androidx.fragment.app.Fragment f) {
        f.getClass();
        LifecycleDispatcher.dispatch(androidx.lifecycle.Lifecycle.Event.ON_START, f);
    }
}
