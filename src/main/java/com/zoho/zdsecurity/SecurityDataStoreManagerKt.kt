/*
 * Gives every Context one shared preferences DataStore, named security_prefs, for
 * SecurityDataStoreManager.
 */
package com.zoho.zdsecurity

import android.content.Context
import androidx.datastore.preferences.preferencesDataStore

internal val Context.securityDataStore by preferencesDataStore("security_prefs")
