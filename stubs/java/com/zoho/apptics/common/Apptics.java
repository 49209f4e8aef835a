/*
 * Stand-in for the Apptics SDK's Apptics (analytics, crash and feedback SDK that no registry serves).
 * Plain stand-in: only the members the app calls; nothing is sent anywhere: what the app records is kept on the device.
 */
package com.zoho.apptics.common;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.zoho.apptics.core.AppticsCore;

public final class Apptics {
    private static Application application;

    private Apptics() {
    }

    public static void init(Application app) {
        application = app;
    }

    /**
     * The preferences the stand-in keeps its state in, or null before init() (or AppticsCore.application) sets
     * the application.
     */
    public static SharedPreferences preferences() {
        Application app = application != null ? application : AppticsCore.application;
        return app == null ? null : app.getSharedPreferences("apptics_stand_in", Context.MODE_PRIVATE);
    }
}
