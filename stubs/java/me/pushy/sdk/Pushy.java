/*
 * Stand-in for the Pushy push SDK's Pushy class (the Pushy SDK is not served by any registry here).
 * Plain stand-in: only the members the app calls. The Pushy server is a setting: the enterprise API and MQTT
 * endpoints the app passes to setEnterpriseConfig(). register() asks that API endpoint for a device token; with
 * none set, Pushy's own service can't be had here, so the device makes its token itself (random, in the form of
 * Pushy's tokens). The token is kept on the device until unregister() forgets it; the app posts it to its own
 * server. The stand-in holds no MQTT connection, so pushes sent through Pushy are not received.
 */
package me.pushy.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import me.pushy.sdk.util.exceptions.PushyException;
import org.json.JSONException;
import org.json.JSONObject;

public final class Pushy {
    private static final String TAG = "Pushy";
    private static final String PREFERENCES = "pushy_stand_in";
    private static final String KEY_API = "enterprise_api";
    private static final String KEY_MQTT = "enterprise_mqtt";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_AUTH = "auth";

    private Pushy() {
    }

    private static SharedPreferences preferences(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    /**
     * Sets the Pushy server this device registers with; a changed server drops the token got from the old one.
     */
    public static void setEnterpriseConfig(String apiEndpoint, String mqttEndpoint, Context context) {
        SharedPreferences prefs = preferences(context);
        String oldApi = prefs.getString(KEY_API, null);
        SharedPreferences.Editor editor = prefs.edit()
                .putString(KEY_API, apiEndpoint)
                .putString(KEY_MQTT, mqttEndpoint);
        if (oldApi != null && !oldApi.equals(apiEndpoint)) {
            editor.remove(KEY_TOKEN).remove(KEY_AUTH);
        }
        editor.apply();
    }

    private static boolean isRegistered(Context context) {
        return preferences(context).getString(KEY_TOKEN, null) != null;
    }

    /**
     * The device token: the one kept on the device, else a new one from the configured server (made on the device
     * when no server is configured). Blocks on the network, so callers run it off the main thread.
     */
    public static String register(Context context) throws PushyException {
        SharedPreferences prefs = preferences(context);
        String token = prefs.getString(KEY_TOKEN, null);
        if (token != null) {
            return token;
        }
        String api = prefs.getString(KEY_API, null);
        if (api == null || api.isEmpty()) {
            token = deviceMadeToken();
            prefs.edit().putString(KEY_TOKEN, token).apply();
            return token;
        }
        JSONObject request = new JSONObject();
        try {
            request.put("app", context.getPackageName());
            request.put("platform", "android");
        } catch (JSONException e) {
            throw new PushyException("Could not build the registration request", e);
        }
        JSONObject response = post(trimSlash(api) + "/register", request);
        token = response.optString("token", null);
        if (token == null || token.isEmpty()) {
            throw new PushyException("The Pushy server returned no token: " + response.optString("error", ""));
        }
        prefs.edit()
                .putString(KEY_TOKEN, token)
                .putString(KEY_AUTH, response.optString("auth", null))
                .apply();
        return token;
    }

    /**
     * Forgets this device's token, so the next register() asks the server for a new one.
     */
    public static void unregister(Context context) {
        preferences(context).edit().remove(KEY_TOKEN).remove(KEY_AUTH).apply();
    }

    /**
     * Would open the MQTT connection that delivers pushes; the stand-in has no MQTT client, so it only reports
     * whether the device is registered.
     */
    public static void listen(Context context) {
        if (!isRegistered(context)) {
            Log.d(TAG, "listen(): device not registered with Pushy");
            return;
        }
        String mqtt = preferences(context).getString(KEY_MQTT, null);
        Log.w(TAG, "listen(): no MQTT client in this build; pushes from " + mqtt + " are not received");
    }

    /**
     * 22 hexadecimal digits from a secure random source, the form of the tokens Pushy hands out.
     */
    private static String deviceMadeToken() {
        byte[] bytes = new byte[11];
        new SecureRandom().nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) {
            token.append(String.format("%02x", b & 0xff));
        }
        return token.toString();
    }

    private static String trimSlash(String url) {
        return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }

    private static JSONObject post(String url, JSONObject body) throws PushyException {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            int status = connection.getResponseCode();
            InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            String text = in == null ? "" : readAll(in);
            if (status >= 400) {
                throw new PushyException("Pushy registration failed with HTTP " + status + ": " + text);
            }
            return new JSONObject(text);
        } catch (IOException | JSONException e) {
            throw new PushyException("Pushy registration failed: " + e.getMessage(), e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static String readAll(InputStream in) throws IOException {
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = stream.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return out.toString("UTF-8");
        }
    }
}
