/*
 * Stand-in for the Apptics SDK's AppticsInAppUpdates (analytics, crash and feedback SDK that no registry serves).
 * Plain stand-in: only the members the app calls; there is no update store, so no update is ever offered.
 */
package com.zoho.apptics.appupdates;

import android.app.Activity;

public final class AppticsInAppUpdates {
    private static Runnable onFlexibleUpdateDownloaded;

    private AppticsInAppUpdates() {
    }

    /**
     * No update store is reachable, so there is never a newer version to announce.
     */
    public static boolean checkAndShowVersionAlert(Activity activity) {
        return false;
    }

    public static void setOnFlexibleUpdateDownloaded(Runnable callback) {
        onFlexibleUpdateDownloaded = callback;
    }

    /**
     * No flexible update is ever downloaded, so there is none to install.
     */
    public static boolean installFlexibleUpdate() {
        return false;
    }

    /**
     * Returns whether the result belonged to an update flow; none is ever started.
     */
    public static boolean doOnActivityResult(int requestCode, int resultCode) {
        return false;
    }
}
