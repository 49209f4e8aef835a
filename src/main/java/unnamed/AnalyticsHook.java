package unnamed;

import android.app.Activity;

/**
 * A listener of the analytics SDK's activity lifecycle events (ForegroundTracker is one): told each event with the
 * activity it came from.
 */
public interface AnalyticsHook {
    void onStateChanged(androidx.lifecycle.Lifecycle.Event event, Activity source);
}
