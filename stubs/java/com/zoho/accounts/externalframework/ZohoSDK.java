/*
 * Stand-in for the external sign-in framework's ZohoSDK (an outside sign-in service that no
 * registry serves), the on-premise sign-in. It signs a user in without a browser: the server
 * confirms the user and the token handed out carries the user's zuid (LocalServerSetting.signIn);
 * the token is kept in the app's preferences. The server is a setting, never a fixed address: the
 * on-premise server whose accounts URL ("<server>/iam") init() is given, else the local server
 * that LocalServerSetting names. Plain stand-in: only the members the app calls.
 */
package com.zoho.accounts.externalframework;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.zoho.accounts.externalframework.listener.CheckAndLogoutListener;
import com.zoho.accounts.zohoaccounts.LocalServerSetting;

import org.json.JSONObject;

import java.io.IOException;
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
    private String server;

    private ZohoSDK(Context context) {
        Context app = context.getApplicationContext();
        prefs = (app != null ? app : context).getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static synchronized ZohoSDK getInstance(Context context) {
        if (instance == null) {
            instance = new ZohoSDK(context);
        }
        return instance;
    }

    /**
     * The server whose accounts URL ("<server>/iam") is given becomes the one signed in at.
     */
    public void init(String clientId, String clientSecret, String accountsUrl, String scopes, boolean showLogs) {
        if (accountsUrl != null && !accountsUrl.isEmpty()) {
            String url = accountsUrl.endsWith("/") ? accountsUrl.substring(0, accountsUrl.length() - 1) : accountsUrl;
            server = url.endsWith("/iam") ? url.substring(0, url.length() - "/iam".length()) : url;
        }
    }

    private String server() {
        return server != null ? server : LocalServerSetting.url();
    }

    public boolean isUserSignedIn() {
        return prefs.getString("access_token", null) != null;
    }

    /**
     * Signs in the user the setting names (else the server's default user).
     */
    public void presentLoginScreen(Activity activity, ZohoTokenCallback callback, Map<String, String> params) {
        fetch(LocalServerSetting.user(), callback);
    }

    /**
     * A stored token still valid for a minute is handed back; otherwise the server is asked anew.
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
        fetch(prefs.getString("zuid", null), callback);
    }

    /**
     * Asks the server again for the signed-in user and hands out a fresh token, which holds every
     * scope the server grants.
     */
    public void checkAndEnhanceToken(String scopes, int color, ZohoTokenCallback callback) {
        String zuid = prefs.getString("zuid", null);
        if (zuid == null) {
            callback.onTokenFetchFailed(ZohoErrorCodes.NO_USER);
            return;
        }
        fetch(zuid, callback);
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
     * The server keeps no sign-in sessions, so the token ends with the user: this forgets both
     * and reports on the main thread.
     */
    public void revoke(final OnLogoutListener listener) {
        clearUserData();
        mainHandler.post(listener::onLogoutSuccess);
    }

    public void clearUserData() {
        prefs.edit().clear().apply();
    }

    /**
     * Sign-in runs without a browser, so no redirection ever comes back to handle.
     */
    public void handleRedirection(Activity activity) {
    }

    /**
     * Signs login (a zuid or an e-mail address; null for the server's default user) in at the
     * server off the main thread, keeps the token and reports on the main thread.
     */
    private void fetch(final String login, final ZohoTokenCallback callback) {
        callback.onTokenFetchInitiated();
        final String base = server();
        new Thread(() -> {
            try {
                JSONObject json = LocalServerSetting.signIn(base, login);
                long expiresAt = System.currentTimeMillis() + json.getLong("expires_in") * 1000;
                String token = json.getString("access_token");
                prefs.edit().putString("access_token", token).putLong("expires_at", expiresAt)
                        .putString("zuid", json.getString("zuid")).apply();
                final ZohoToken zohoToken = new ZohoToken(token, expiresAt);
                mainHandler.post(() -> callback.onTokenFetchComplete(zohoToken));
            } catch (LocalServerSetting.HostNotSetException e) {
                mainHandler.post(() -> callback.onTokenFetchFailed(ZohoErrorCodes.HOST_NOT_SET));
            } catch (LocalServerSetting.SignInRefusedException | LocalServerSetting.ServerAnswerException e) {
                mainHandler.post(() -> callback.onTokenFetchFailed(ZohoErrorCodes.SERVER_ERROR));
            } catch (IOException e) {
                mainHandler.post(() -> callback.onTokenFetchFailed(ZohoErrorCodes.NETWORK_ERROR));
            } catch (Exception e) {
                mainHandler.post(() -> callback.onTokenFetchFailed(ZohoErrorCodes.SERVER_ERROR));
            }
        }).start();
    }
}
