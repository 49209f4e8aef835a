/*
 * Stand-in for the Apptics SDK's core (analytics, crash and feedback SDK that no registry serves).
 * Plain stand-in: only the members the app calls. It holds the application and the SDK's own preferences, where
 * "base_dc" is the data center the modules last started under.
 */
package com.zoho.apptics.core;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

public final class AppticsCore {
    static final String PREFERENCES_NAME = "apptics_core";
    static final String KEY_BASE_DC = "base_dc";

    /**
     * Set by the app before any module loads.
     */
    public static volatile Application application;

    private AppticsCore() {
    }

    /**
     * The SDK's preferences; the application must be set first.
     */
    public static SharedPreferences preferences() {
        SharedPreferences prefs = preferencesOrNull();
        if (prefs == null) {
            throw new IllegalStateException("AppticsCore.application is not set");
        }
        return prefs;
    }

    static SharedPreferences preferencesOrNull() {
        Application app = application;
        return app == null ? null : app.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Readies the SDK before the stored data center is compared with the current one: the current one is read
     * afresh from the app's setting, so the comparison never sees a value cached before the app changed it.
     */
    public static void prepare() {
        preferences();
        AppticsDataCenter.getInstance().reload();
    }

    /**
     * Stores the current data center as the one the modules started under.
     */
    static void rememberDataCenter() {
        SharedPreferences prefs = preferencesOrNull();
        String current = AppticsDataCenter.getInstance().getDataCenter();
        if (prefs != null && current != null) {
            prefs.edit().putString(KEY_BASE_DC, current).apply();
        }
    }
}
