/*
 * Tracks open screen visits in two concurrent maps, one keyed by a Long id and one by a String
 * name, and turns them into analytics records when they close. createScreenEvent only builds an
 * event with start time and device state; it does not add it to either map. Ending a screen stamps
 * the end time, session start and exit battery, passes the event to AnalyticsConstants.analytics.h
 * and then removes the key. endAllScreens does this for every key in both maps.
 */
package unnamed;

import android.util.Log;

import com.zoho.apptics.analytics.AnalyticsModuleImpl;

import java.util.Enumeration;
import java.util.concurrent.ConcurrentHashMap;
import com.zoho.apptics.core.AppticsModule;

public final class ScreenTracker {
    /**
     * Keyed by Long; endScreen autoboxes its long argument to Long, so keys stored as Integer
     * would never match.
     */
    public final ConcurrentHashMap activeScreens;
    /**
     * Starts as an empty string rather than null.
     */
    public String currentScreen;
    public final ConcurrentHashMap activeNamedScreens;

    public ScreenTracker() {
        super();
        this.currentScreen = "";
        this.activeScreens = new ConcurrentHashMap();
        this.activeNamedScreens = new ConcurrentHashMap();
    }

    /**
     * Static; the start time comes from the caller, not the clock, while connectivity, service
     * provider, battery, network type and orientation are read at call time.
     */
    public static ScreenEvent createScreenEvent(final long startTime, final String screenName) {
        final ScreenEvent screenEvent = new ScreenEvent(screenName);
        screenEvent.startTime = startTime;
        screenEvent.networkStatus = AppticsDebug.Companion.getConnectivityStatus();
        screenEvent.serviceProvider = CoroutineHelper.getServiceProvider(AppServices.getAppContext());
        screenEvent.batteryIn = AppticsModule.batteryStatus;
        screenEvent.edge = AppticsDebug.Companion.getNetworkType();
        screenEvent.orientation = AppticsDebug.Companion.getOrientation().getValue();
        return screenEvent;
    }

    /**
     * ConcurrentHashMap key enumerations are weakly consistent, so endScreen removing each key
     * during the walk does not throw ConcurrentModificationException.
     */
    public final void endAllScreens() {
        try {
            Enumeration keys = this.activeScreens.keys();
            while (keys.hasMoreElements()) {
                Long id = (Long) keys.nextElement();
                this.endScreen(id);
            }
        }
        catch (Exception ex) {
            if (AppticsDebug.isDebugMode()) {
                Log.e("Apptics Debug", "Exception on ending screens automatically", (Throwable)ex);
            }
        }
        // A separate try block lets named screens still close when the id loop fails partway; an
        // exception stops only the rest of its own loop.
        try {
            Enumeration names = this.activeNamedScreens.keys();
            while (names.hasMoreElements()) {
                String name = (String) names.nextElement();
                this.endNamedScreen(name);
            }
        }
        catch (Exception ex2) {
            if (AppticsDebug.isDebugMode()) {
                Log.e("Apptics Debug", "Exception on ending screens automatically", (Throwable)ex2);
            }
        }
    }

    /**
     * A null name makes ConcurrentHashMap.get throw NullPointerException, which is caught and
     * logged only in debug mode; an unknown name skips the analytics call, but the remove still
     * runs.
     */
    public final void endNamedScreen(final String s) {
        try {
            final ScreenEvent screenEvent = (ScreenEvent) this.activeNamedScreens.get((Object)s);
            if (screenEvent != null) {
                screenEvent.endTime = System.currentTimeMillis();
                screenEvent.sessionStartTime = AppticsModule.sessionStartTime;
                final AnalyticsModuleImpl analytics = AnalyticsConstants.analytics;
                screenEvent.batteryOut = AppticsModule.batteryStatus;
                analytics.h(screenEvent);
            }
            // If analytics.h or any earlier step throws, this remove is skipped and the entry
            // stays open for a later end call.
            this.activeNamedScreens.remove((Object)s);
            return;
        }
        catch (Exception ex) {
            if (AppticsDebug.isDebugMode()) {
                Log.e("Apptics Debug", "Exception on processing out screen", (Throwable)ex);
            }
            return;
        }
    }

    /**
     * Same steps as endNamedScreen, applied to the id map; n is autoboxed to Long for both get and
     * remove.
     */
    public final void endScreen(final long n) {
        try {
            final ScreenEvent screenEvent = (ScreenEvent) this.activeScreens.get((Object)n);
            if (screenEvent != null) {
                screenEvent.endTime = System.currentTimeMillis();
                screenEvent.sessionStartTime = AppticsModule.sessionStartTime;
                final AnalyticsModuleImpl analytics = AnalyticsConstants.analytics;
                screenEvent.batteryOut = AppticsModule.batteryStatus;
                analytics.h(screenEvent);
            }
            this.activeScreens.remove((Object)n);
        }
        catch (Exception ex) {
            if (AppticsDebug.isDebugMode()) {
                Log.e("Apptics Debug", "Exception on processing out screen", (Throwable)ex);
            }
        }
    }
}
