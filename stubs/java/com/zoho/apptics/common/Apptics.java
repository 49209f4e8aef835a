/*
 * Stand-in for the Apptics SDK's Apptics (analytics, crash and feedback SDK that no registry serves).
 * Plain stand-in: only the members the app calls; nothing is sent anywhere: what the app records is kept on the device.
 */
package com.zoho.apptics.common;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

public final class Apptics {
    private static Application application;

    private Apptics() {
    }

    public static void init(Application app) {
        application = app;
    }

    /**
     * The preferences the stand-in keeps its state in, or null before init().
     */
    public static SharedPreferences preferences() {
        return application == null ? null : application.getSharedPreferences("apptics_stand_in", Context.MODE_PRIVATE);
    }
}
