package com.zoho.dashboards.zdapp.privacy.data

import android.content.Context
import androidx.datastore.preferences.preferencesDataStore

/**
 * Extension property on [Context] that lazily provides a
 * [DataStore]<[Preferences]> scoped to the application context.
 *
 * A new preferences data store is created on first access, backed by a file named
 * `"zd_privacy_prefs"`.
 */
internal val Context.privacyDataStore by preferencesDataStore(name = "zd_privacy_prefs")
