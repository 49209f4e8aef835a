/*
 * Stand-in for the external sign-in framework's ZohoSDK (an outside sign-in service that no
 * registry serves). It signs a user in without a browser: it asks the sign-in host for a token
 * over HTTP and keeps the token in the app's preferences. The host is a setting: the accountsUrl
 * given to init(), else the system property "zd.signin.host" or the environment variable
 * ZD_SIGNIN_HOST; never a fixed address. Plain stand-in: only the members the app calls.
 */
package com.zoho.accounts.externalframework;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.zoho.accounts.externalframework.listener.CheckAndLogoutListener;

import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public class ZohoSDK {

    public interface OnLogoutListener {
        void onLogoutSuccess();

        void onLogoutFailed();
    }

    private static final String PREFS = "external_sign_in_stand_in";
    private static ZohoSDK instance;

    private final SharedPreferences prefs;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String clientId;
    private String host;
    private String scopes = "";

    private ZohoSDK(Context context) {
        Context app = context.getApplicationContext();
        prefs = (app != null ? app : context).getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        host = System.getProperty("zd.signin.host");
        if (host == null) {
            host = System.getenv("ZD_SIGNIN_HOST");
        }
    }

    public static synchronized ZohoSDK getInstance(Context context) {
        if (instance == null) {
            instance = new ZohoSDK(context);
        }
        return instance;
    }

    /**
     * A non-empty accountsUrl becomes the sign-in host.
     */
    public void init(String clientId, String clientSecret, String accountsUrl, String scopes, boolean showLogs) {
        this.clientId = clientId;
        if (accountsUrl != null && !accountsUrl.isEmpty()) {
            this.host = accountsUrl;
        }
        this.scopes = scopes == null ? "" : scopes;
    }

    public boolean isUserSignedIn() {
        return prefs.getString("access_token", null) != null;
    }

    public void presentLoginScreen(Activity activity, ZohoTokenCallback callback, Map<String, String> params) {
        Map<String, String> fields = new LinkedHashMap<>();
        fields.put("client_id", clientId);
        fields.put("scopes", scopes);
        if (params != null) {
            fields.putAll(params);
        }
        fetch("/signin", fields, callback);
    }

    /**
     * A stored token still valid for a minute is handed back; otherwise the host is asked anew.
     */
    public void getToken(ZohoTokenCallback callback) {
        String token = prefs.getString("access_token", null);
        long expiresAt = prefs.getLong("expires_at", 0);
        if (token != null && expiresAt > System.currentTimeMillis() + 60_000) {
            callback.onTokenFetchInitiated();
            callback.onTokenFetchComplete(new ZohoToken(token, expiresAt));
            return;
        }
        if (prefs.getString("zuid", null) == null) {
            callback.onTokenFetchFailed(ZohoErrorCodes.NO_USER);
            return;
        }
        fetch("/token", tokenFields(scopes), callback);
    }

    /**
     * Asks the host for a token that holds the given scopes as well.
     */
    public void checkAndEnhanceToken(String scopes, int color, ZohoTokenCallback callback) {
        fetch("/token", tokenFields(scopes == null ? this.scopes : scopes), callback);
    }

    /**
     * A user whose token can still be had is kept; otherwise the user is signed out.
     */
    public void checkAndLogout(final CheckAndLogoutListener listener) {
        getToken(new ZohoTokenCallback() {
            @Override
            public void onTokenFetchInitiated() {
            }

            @Override
            public void onTokenFetchComplete(ZohoToken zohoToken) {
                listener.retainUser(zohoToken);
            }

            @Override
            public void onTokenFetchFailed(ZohoErrorCodes zohoErrorCode) {
                listener.logoutUser();
            }
        });
    }

    /**
     * Tells the host to revoke the token, then forgets it.
     */
    public void revoke(final OnLogoutListener listener) {
        final Map<String, String> fields = tokenFields(scopes);
        fields.put("token", prefs.getString("access_token", null));
        new Thread(() -> {
            try {
                call("/revoke", fields);
                clearUserData();
                mainHandler.post(listener::onLogoutSuccess);
            } catch (Exception e) {
                mainHandler.post(listener::onLogoutFailed);
            }
        }).start();
    }

    public void clearUserData() {
        prefs.edit().clear().apply();
    }

    /**
     * Sign-in runs without a browser, so no redirection ever comes back to handle.
     */
    public void handleRedirection(Activity activity) {
    }

    private Map<String, String> tokenFields(String scopes) {
        Map<String, String> fields = new LinkedHashMap<>();
        fields.put("client_id", clientId);
        fields.put("zuid", prefs.getString("zuid", null));
        fields.put("scopes", scopes);
        return fields;
    }

    private void fetch(final String path, final Map<String, String> fields, final ZohoTokenCallback callback) {
        callback.onTokenFetchInitiated();
        new Thread(() -> {
            try {
                JSONObject json = call(path, fields);
                long expiresAt = System.currentTimeMillis() + json.optLong("expires_in", 3600) * 1000;
                String token = json.getString("access_token");
                prefs.edit().putString("access_token", token).putLong("expires_at", expiresAt)
                        .putString("zuid", json.optString("zuid")).apply();
                final ZohoToken zohoToken = new ZohoToken(token, expiresAt);
                mainHandler.post(() -> callback.onTokenFetchComplete(zohoToken));
            } catch (HostNotSetException e) {
                mainHandler.post(() -> callback.onTokenFetchFailed(ZohoErrorCodes.HOST_NOT_SET));
            } catch (IOException e) {
                mainHandler.post(() -> callback.onTokenFetchFailed(ZohoErrorCodes.NETWORK_ERROR));
            } catch (Exception e) {
                mainHandler.post(() -> callback.onTokenFetchFailed(ZohoErrorCodes.SERVER_ERROR));
            }
        }).start();
    }

    private static class HostNotSetException extends IOException {
        HostNotSetException() {
            super("No sign-in host is set");
        }
    }

    /**
     * POSTs the fields as a form to host + path and reads the JSON answer.
     */
    private JSONObject call(String path, Map<String, String> fields) throws Exception {
        if (host == null || host.isEmpty()) {
            throw new HostNotSetException();
        }
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> field : fields.entrySet()) {
            if (field.getValue() == null) {
                continue;
            }
            if (body.length() > 0) {
                body.append('&');
            }
            body.append(URLEncoder.encode(field.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(field.getValue(), "UTF-8"));
        }
        String base = host.endsWith("/") ? host.substring(0, host.length() - 1) : host;
        HttpURLConnection connection = (HttpURLConnection) new URL(base + path).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            int code = connection.getResponseCode();
            if (code < 200 || code > 299) {
                throw new IllegalStateException("Sign-in host answered " + code);
            }
            try (InputStream in = connection.getInputStream()) {
                return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
        } finally {
            connection.disconnect();
        }
    }
}
