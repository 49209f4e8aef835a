/*
 * Stand-in for the Apptics SDK's AppticsFeedback (analytics, crash and feedback SDK that no registry serves).
 * Plain stand-in: only the members the app calls. Feedback is sent to the local server that the setting
 * LocalServerSetting (system property "zd.local.server") names, as a form posted to <server>/zd/feedback.
 * A message that could not be sent is kept as pending (a JSON array in the stand-in's preferences) until
 * sendPendingFeedback() delivers it.
 */
package com.zoho.apptics.feedback;

import android.app.Activity;
import android.util.Log;

import android.content.SharedPreferences;

import com.zoho.accounts.zohoaccounts.LocalServerSetting;
import com.zoho.apptics.common.Apptics;
import com.zoho.apptics.common.AppticsUser;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AppticsFeedback {
    public enum Type {
        FEEDBACK,
        BUG
    }

    private static final String KEY_PENDING = "pending_feedback";
    private static final Object pendingLock = new Object();
    private static float shakeThreshold = 2.5f;
    private static int shakeCount = 2;
    private static boolean shakeForFeedback;
    /** Feedback is sent one message at a time, off the caller's thread. */
    private static final ExecutorService sender = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "apptics-feedback");
        thread.setDaemon(true);
        return thread;
    });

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
     * Opens the feedback screen through the tree's feedback launcher (FeedbackHelper), as opened from a settings
     * screen (source "0").
     */
    public static void openFeedback(Activity activity) {
        unnamed.FeedbackHelper.INSTANCE.startFeedbackActivity(activity, "0", 0);
    }

    /**
     * Posts the message with its type and the Apptics user to the local server's /zd/feedback, off the caller's
     * thread; a failure is logged. showMessage and silentMode only change what the SDK would show.
     */
    public static void sendFeedback(Type type, String message, boolean showMessage, boolean silentMode) {
        final Map<String, String> fields = new LinkedHashMap<>();
        fields.put("type", type.name());
        fields.put("message", message);
        fields.put("user", AppticsUser.getUser());
        fields.put("sentTime", String.valueOf(System.currentTimeMillis()));
        sender.execute(() -> {
            try {
                post(fields);
            } catch (IOException e) {
                Log.w("Apptics", "feedback " + type.name() + " not sent: " + e.getMessage());
                keepPending(fields);
            }
        });
    }

    /**
     * The feedback not sent yet, as a JSON array of the posted fields, or null when none is kept.
     */
    public static String getPendingFeedback() {
        SharedPreferences prefs = Apptics.preferences();
        return prefs == null ? null : prefs.getString(KEY_PENDING, null);
    }

    /**
     * Posts each message of the given pending array (as getPendingFeedback() gave it) to the local server, then
     * drops those messages from the pending ones; a failure stops and leaves them all pending. Blocks.
     */
    public static void sendPendingFeedback(String pending) throws IOException {
        JSONArray messages;
        try {
            messages = new JSONArray(pending);
            for (int i = 0; i < messages.length(); i++) {
                JSONObject message = messages.getJSONObject(i);
                Map<String, String> fields = new LinkedHashMap<>();
                for (Iterator<String> keys = message.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    fields.put(key, message.getString(key));
                }
                post(fields);
            }
        } catch (JSONException e) {
            throw new IOException("The pending feedback is not a JSON array of messages", e);
        }
        synchronized (pendingLock) {
            SharedPreferences prefs = Apptics.preferences();
            String current = prefs == null ? null : prefs.getString(KEY_PENDING, null);
            if (current == null) {
                return;
            }
            try {
                JSONArray kept = new JSONArray(current);
                JSONArray rest = new JSONArray();
                for (int i = messages.length(); i < kept.length(); i++) {
                    rest.put(kept.get(i));
                }
                if (rest.length() == 0) {
                    prefs.edit().remove(KEY_PENDING).apply();
                } else {
                    prefs.edit().putString(KEY_PENDING, rest.toString()).apply();
                }
            } catch (JSONException e) {
                prefs.edit().remove(KEY_PENDING).apply();
            }
        }
    }

    /**
     * Adds the fields of a message not sent to the pending ones; nothing is kept before the application is set.
     */
    private static void keepPending(Map<String, String> fields) {
        synchronized (pendingLock) {
            SharedPreferences prefs = Apptics.preferences();
            if (prefs == null) {
                return;
            }
            try {
                String current = prefs.getString(KEY_PENDING, null);
                JSONArray kept = current == null ? new JSONArray() : new JSONArray(current);
                JSONObject message = new JSONObject();
                for (Map.Entry<String, String> field : fields.entrySet()) {
                    if (field.getValue() != null) {
                        message.put(field.getKey(), field.getValue());
                    }
                }
                kept.put(message);
                prefs.edit().putString(KEY_PENDING, kept.toString()).apply();
            } catch (JSONException e) {
                Log.w("Apptics", "pending feedback not kept: " + e.getMessage());
            }
        }
    }

    private static void post(Map<String, String> fields) throws IOException {
        String base = LocalServerSetting.url();
        if (base == null) {
            throw new LocalServerSetting.HostNotSetException();
        }
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> field : fields.entrySet()) {
            if (field.getValue() == null) {
                continue;
            }
            if (body.length() > 0) {
                body.append('&');
            }
            body.append(URLEncoder.encode(field.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(field.getValue(), "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(base + "/zd/feedback").openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            int code = connection.getResponseCode();
            if (code < 200 || code > 299) {
                throw new LocalServerSetting.ServerAnswerException(code);
            }
        } finally {
            connection.disconnect();
        }
    }
}
