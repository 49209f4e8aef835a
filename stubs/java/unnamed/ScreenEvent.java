/*
 * Stand-in for the Apptics analytics SDK's screen record (an outside analytics service that no registry serves).
 * Plain stand-in: only the fields the tree's screen tracker (ScreenTracker) fills: one screen's visit, from
 * its start to its end, with the device state at both ends; the tracker hands it to the analytics module.
 */
package unnamed;

public final class ScreenEvent {
    /** The screen's name (the activity's or the name the app gave). */
    public final String screenName;
    /** When the screen opened and closed (epoch millis); 0 while still open. */
    public long startTime;
    public long endTime;
    /** When the app's session began (epoch millis). */
    public long sessionStartTime;
    /** The connectivity status code at the screen's start (AppticsDebug.getConnectivityStatus()). */
    public int networkStatus;
    /** The network operator's name. */
    public String serviceProvider;
    /** The battery level in percent when the screen opened and when it closed (-1 unknown). */
    public int batteryIn = -1;
    public int batteryOut = -1;
    /** The network type ("wifi", "4g" ...). */
    public String edge;
    /** The screen orientation's code (ScreenOrientation.value). */
    public int orientation;

    public ScreenEvent(String screenName) {
        this.screenName = screenName;
    }
}
