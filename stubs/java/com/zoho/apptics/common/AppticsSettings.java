/*
 * Stand-in for the Apptics SDK's AppticsSettings (analytics, crash and feedback SDK that no registry serves).
 * Plain stand-in: only the members the app calls; the tracking choice is kept in the app's preferences.
 */
package com.zoho.apptics.common;

import android.content.SharedPreferences;

public final class AppticsSettings {
    /**
     * Themes for the feedback screens and pop-ups; 0 until the app sets them.
     */
    public static int themeRes;
    public static int popupThemeRes;

    /**
     * Whether themeRes is a light theme (dark status-bar icons on the feedback screens).
     */
    public static boolean isLightTheme = true;

    /**
     * Whether the SDK keeps its database encrypted; off until the app turns it on.
     */
    public static boolean isEncryptionEnabled;

    private static AppticsTrackingState trackingState = AppticsTrackingState.NO_TRACKING;

    private AppticsSettings() {
    }

    public static AppticsTrackingState getTrackingStatus() {
        SharedPreferences prefs = Apptics.preferences();
        if (prefs != null) {
            String saved = prefs.getString("tracking_state", null);
            if (saved != null) {
                return AppticsTrackingState.valueOf(saved);
            }
        }
        return trackingState;
    }

    public static void setTrackingStatus(AppticsTrackingState state) {
        trackingState = state;
        SharedPreferences prefs = Apptics.preferences();
        if (prefs != null) {
            prefs.edit().putString("tracking_state", state.name()).apply();
        }
    }
}
