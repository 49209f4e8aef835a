/*
 * Stand-in for the Apptics SDK's AppticsFeedback (analytics, crash and feedback SDK that no registry serves).
 * Plain stand-in: only the members the app calls; feedback is kept on the device and written to the log.
 */
package com.zoho.apptics.feedback;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AppticsFeedback {
    public enum Type {
        FEEDBACK,
        BUG
    }

    private static float shakeThreshold = 2.5f;
    private static int shakeCount = 2;
    private static boolean shakeForFeedback;
    private static final List<String> sent = Collections.synchronizedList(new ArrayList<>());

    private AppticsFeedback() {
    }

    public static void setShakeDetectionParams(float threshold, int count) {
        shakeThreshold = threshold;
        shakeCount = count;
    }

    public static float getShakeThreshold() {
        return shakeThreshold;
    }

    public static int getShakeCount() {
        return shakeCount;
    }

    public static boolean isShakeForFeedbackEnabled() {
        return shakeForFeedback;
    }

    public static void enableShakeForFeedback() {
        shakeForFeedback = true;
    }

    public static void disableShakeForFeedback() {
        shakeForFeedback = false;
    }

    /**
     * Opens the device's mail composer with an empty feedback message.
     */
    public static void openFeedback(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(android.net.Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback");
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        }
    }

    /**
     * Keeps the message; showMessage and silentMode only change what the SDK would show.
     */
    public static void sendFeedback(Type type, String message, boolean showMessage, boolean silentMode) {
        sent.add(type.name() + ": " + message);
        Log.d("Apptics", "feedback " + type.name() + ": " + message);
    }

    public static List<String> getSent() {
        return new ArrayList<>(sent);
    }
}
