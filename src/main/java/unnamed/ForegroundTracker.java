/*
 * Keeps the shared flag ThemeHolder.enabled in step with activity visibility: it is set true on
 * ON_START and false on ON_STOP. Every other lifecycle event leaves it unchanged.
 */
package unnamed;

import android.app.Activity;

public final class ForegroundTracker implements AnalyticsHook
{

    @Override
    public final void onStateChanged( androidx.lifecycle.Lifecycle.Event event, Activity source) {
        switch (event) {
            case ON_START:
                ThemeHolder.enabled = true;
                return;
            case ON_STOP:
                ThemeHolder.enabled = false;
                return;
            default:
                return;
        }
    }
}
