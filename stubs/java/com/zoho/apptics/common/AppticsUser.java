/*
 * Stand-in for the Apptics SDK's AppticsUser (analytics, crash and feedback SDK that no registry serves).
 * Plain stand-in: only the members the app calls; the user is kept in the app's preferences.
 */
package com.zoho.apptics.common;

import android.content.SharedPreferences;

public final class AppticsUser {
    private static String currentUser;

    private AppticsUser() {
    }

    public static void setUser(String userId) {
        currentUser = userId;
        SharedPreferences prefs = Apptics.preferences();
        if (prefs != null) {
            prefs.edit().putString("user", userId).apply();
        }
    }

    /**
     * Forgets the user if it is the one set; onRemoved, when given, runs afterwards.
     */
    public static void removeUser(String userId, Runnable onRemoved) {
        if (userId != null && userId.equals(getUser())) {
            currentUser = null;
            SharedPreferences prefs = Apptics.preferences();
            if (prefs != null) {
                prefs.edit().remove("user").apply();
            }
        }
        if (onRemoved != null) {
            onRemoved.run();
        }
    }

    public static String getUser() {
        SharedPreferences prefs = Apptics.preferences();
        return prefs != null ? prefs.getString("user", currentUser) : currentUser;
    }
}
