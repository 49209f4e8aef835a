/*
 * Static debug and error logging helpers that pass a tag and message to android.util.Log.
 */
package com.zoho.maps.retrofitUtilAndroid.utils;

import android.util.Log;

/**
 * Logging for the maps code, through android.util.Log.
 */
public final class ZMapsLogger {

    private ZMapsLogger() {
    }

    public static void d(String tag, String message) {
        // String.valueOf logs a null message as the text "null".
        Log.d(tag, String.valueOf(message));
    }

    public static void e(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }
}
