/*
 * Opens the private SharedPreferences file named by PREF_NAME and keeps an editor created from it,
 * both held for this instance's lifetime.
 */
package com.zoho.ask.zia.analytics;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPrefManager {

    private static final String PREF_NAME = "Askzia_Pref.properties";
    private SharedPreferences pref;
    private SharedPreferences.Editor editor;

    public AppPrefManager(Context context) {
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        editor = pref.edit();
    }
}
