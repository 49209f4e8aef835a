package com.zoho.dashboards.zdapp.settings.data

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/**
 * Renaming this file loses existing saved settings. The delegate keeps one instance per process.
 */
internal val Context.settingsDataStore: DataStore<Preferences> by preferencesDataStore("zd_settings_prefs")
