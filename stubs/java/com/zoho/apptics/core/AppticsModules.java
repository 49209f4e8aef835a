/*
 * Stand-in for the Apptics SDK's AppticsModules (analytics, crash and feedback SDK that no registry serves).
 * Plain stand-in: the entry point the app's Apptics controller sets the tracking choice through, and the
 * application context and preferences the SDK works with. The tracking choice is stored as its code through
 * AppticsSettings, so both read the same state.
 */
package com.zoho.apptics.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.zoho.apptics.common.AppticsSettings;
import com.zoho.apptics.common.AppticsTrackingState;

public final class AppticsModules {
    private static final AppticsModules INSTANCE = new AppticsModules();

    private AppticsModules() {
    }

    public static AppticsModules instance() {
        return INSTANCE;
    }

    /**
     * The application AppticsCore holds, or null before the app sets it.
     */
    public static Context getAppContext() {
        return AppticsCore.application;
    }

    /**
     * The SDK's preferences, or null before the app sets the application.
     */
    public static SharedPreferences getSharedPreferences() {
        return AppticsCore.preferencesOrNull();
    }

    /**
     * Stores the tracking choice of the given code; a code no choice has is refused.
     */
    public void setTrackingStatus(int code) {
        AppticsTrackingState state = AppticsTrackingState.fromCode(code);
        if (state == AppticsTrackingState.UNKNOWN) {
            throw new IllegalArgumentException("Unknown tracking status code " + code);
        }
        AppticsSettings.setTrackingStatus(state);
    }

    /**
     * The code of the stored tracking choice.
     */
    public int getTrackingStatus() {
        return AppticsSettings.getTrackingStatus().getCode();
    }
}
