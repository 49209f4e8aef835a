/*
 * Stand-in for the Apptics SDK's activity tracker (an outside analytics/crash service that no registry serves).
 * Plain stand-in: only the members the tree's crash code reads: the activity on screen (resumed last and not yet
 * paused), kept through the application's activity lifecycle callbacks, which the SDK registers when its first
 * module starts (AppticsModule.initialize).
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    public static final ActivityTracker instance = new ActivityTracker();

    /** The activity on screen; null (or a cleared reference) when none is. */
    public volatile WeakReference<Activity> currentActivity;

    private boolean registered;

    private ActivityTracker() {
    }

    /** Starts tracking the application's activities (once). */
    public synchronized void register(Application application) {
        if (!registered) {
            application.registerActivityLifecycleCallbacks(this);
            registered = true;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        WeakReference<Activity> current = currentActivity;
        if (current != null && current.get() == activity) {
            currentActivity = null;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
