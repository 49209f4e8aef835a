/*
 * Stand-in for the Apptics SDK's data-center holder (analytics, crash and feedback SDK that no registry serves).
 * Plain stand-in: only the members the app calls. The data center is a setting of the app: the string resource
 * "apptics_dc" when the app has one, else the value last given to setDataCenter(); null when neither is set.
 */
package com.zoho.apptics.core;

import android.app.Application;
import android.content.SharedPreferences;

public final class AppticsDataCenter {
    private static final String RESOURCE_NAME = "apptics_dc";
    private static final String KEY_CURRENT = "current_dc";
    private static final AppticsDataCenter INSTANCE = new AppticsDataCenter();

    private String dataCenter;

    private AppticsDataCenter() {
    }

    public static AppticsDataCenter getInstance() {
        return INSTANCE;
    }

    /**
     * The data center this app reports to, or null when the app sets none.
     */
    public synchronized String getDataCenter() {
        if (dataCenter == null) {
            dataCenter = load();
        }
        return dataCenter;
    }

    public synchronized void setDataCenter(String value) {
        dataCenter = value;
        SharedPreferences prefs = AppticsCore.preferencesOrNull();
        if (prefs != null) {
            prefs.edit().putString(KEY_CURRENT, value).apply();
        }
    }

    /**
     * Forgets the value read so far, so the next getDataCenter() reads the setting again.
     */
    synchronized void reload() {
        dataCenter = null;
    }

    private static String load() {
        Application app = AppticsCore.application;
        if (app != null) {
            int id = app.getResources().getIdentifier(RESOURCE_NAME, "string", app.getPackageName());
            if (id != 0) {
                String value = app.getString(id);
                if (!value.isEmpty()) {
                    return value;
                }
            }
        }
        SharedPreferences prefs = AppticsCore.preferencesOrNull();
        return prefs == null ? null : prefs.getString(KEY_CURRENT, null);
    }
}
