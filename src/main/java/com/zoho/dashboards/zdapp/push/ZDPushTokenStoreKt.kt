package com.zoho.dashboards.zdapp.push

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

// Single DataStore per file; reused via `context.pushDataStore`.
internal val Context.pushDataStore: DataStore<Preferences> by preferencesDataStore(name = "zd_push_prefs")
