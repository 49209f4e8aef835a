/*
 * Stand-in for the sign-in SDK's Log (its logger; SMSBroadCastReciever calls it) (an outside sign-in service that no
 * registry serves). The SDK's analytics reporting is not here: non-fatal errors go to the Android log.
 * Plain stand-in: only the members the app calls.
 */
package com.zoho.accounts.zohoaccounts;

public final class Log {
    private static final String TAG = "IAMOAuth2SDK";

    private Log() {
    }

    public static void e(String message) {
        android.util.Log.e(TAG, message);
    }

    public static void logNonFatalToJanalytics(Throwable throwable) {
        android.util.Log.e(TAG, "non-fatal error", throwable);
    }
}
