/*
 * Stand-in for the sign-in SDK's DeviceIDHelper (an outside sign-in service that no registry serves).
 * Plain stand-in: only the members the app calls (under the SDK's own short names). It keeps the device id
 * that the sign-in server hands out in the sign-in preferences and gives it back.
 */
package com.zoho.accounts.zohoaccounts;

import android.content.Context;

public class DeviceIDHelper {
    private static final String PREFERENCES = "iamlib.properties";
    private static final String DEVICE_ID = "device_id";

    /** The stored device id, or null until the server has handed one out. */
    public static String a(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getString(DEVICE_ID, null);
    }

    /** Stores the device id the server handed out. */
    public static void b(Context context, String deviceId) {
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putString(DEVICE_ID, deviceId).apply();
    }
}
