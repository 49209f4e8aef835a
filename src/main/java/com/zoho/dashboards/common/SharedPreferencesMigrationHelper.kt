package com.zoho.dashboards.common

import android.content.Context
import android.content.SharedPreferences

/** Moves the entries of a plain preference file into the app's encrypted preferences, once. */
object SharedPreferencesMigrationHelper {

    /**
     * Copies every entry of the plain file [prefName] into [AppDelegate.getSharedPreferences], then clears the plain
     * file. [migrationKey] marks the move as done in the encrypted preferences, so it runs only once.
     */
    fun migrateToEncryptedPrefsIfNecessary(context: Context, prefName: String, migrationKey: String) {
        val encrypted = AppDelegate.getSharedPreferences()
        if (encrypted.getBoolean(migrationKey, false)) return
        val plain = context.getSharedPreferences(prefName, Context.MODE_PRIVATE)
        val editor = encrypted.edit()
        for ((key, value) in plain.all) {
            editor.put(key, value)
        }
        editor.putBoolean(migrationKey, true).apply()
        plain.edit().clear().apply()
    }

    @Suppress("UNCHECKED_CAST")
    private fun SharedPreferences.Editor.put(key: String, value: Any?) {
        when (value) {
            is String -> putString(key, value)
            is Boolean -> putBoolean(key, value)
            is Int -> putInt(key, value)
            is Long -> putLong(key, value)
            is Float -> putFloat(key, value)
            is Set<*> -> putStringSet(key, value as Set<String>)
        }
    }
}
