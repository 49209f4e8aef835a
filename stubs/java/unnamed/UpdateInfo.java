/*
 * Stand-in for Google Play Core's in-app update info (AppUpdateInfo; the Play Store's in-app update service,
 * which no registry serves here). Plain stand-in: only the members the tree reads. The stand-in update manager
 * (AppUpdateManagerProvider) only ever reports that no update is available.
 */
package unnamed;

import android.app.PendingIntent;

public final class UpdateInfo {
    /** Play Core's UpdateAvailability codes: 1 not available, 2 available, 3 an update is already in progress. */
    public static final int UPDATE_NOT_AVAILABLE = 1;
    /** Play Core's InstallStatus code for an unknown install state. */
    public static final int INSTALL_STATUS_UNKNOWN = 0;

    public final int updateAvailability;
    public final int installStatus;
    /** The store's flows for an immediate / a flexible update; null when that kind is not offered. */
    public final PendingIntent immediateIntent;
    public final PendingIntent flexibleIntent;

    public UpdateInfo(int updateAvailability, int installStatus, PendingIntent immediateIntent,
                      PendingIntent flexibleIntent) {
        this.updateAvailability = updateAvailability;
        this.installStatus = installStatus;
        this.immediateIntent = immediateIntent;
        this.flexibleIntent = flexibleIntent;
    }

    /** What the stand-in reports: no update available, nothing being installed. */
    static UpdateInfo noUpdate() {
        return new UpdateInfo(UPDATE_NOT_AVAILABLE, INSTALL_STATUS_UNKNOWN, null, null);
    }
}
