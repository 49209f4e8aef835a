/*
 * Keeps the screenshot-allowed flag in a preferences DataStore and exposes it as a Flow, which
 * SecurityBaseActivity reads once on resume to set or clear FLAG_SECURE.
 */
package com.zoho.zdsecurity

import android.content.Context
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import androidx.datastore.preferences.core.booleanPreferencesKey

class SecurityDataStoreManager(private val context: Context) {
    companion object {
        internal val KEY_SCREENSHOT_ALLOWED = booleanPreferencesKey("screenshot_allowed")
    }

    /**
     * Before any write, or after clear, the key is absent, so this emits true and screenshots stay
     * allowed.
     */
    val screenshotAllowed: Flow<Boolean> = context.securityDataStore.data.map { prefs ->
        // default to true (allowed) when not set
        prefs[KEY_SCREENSHOT_ALLOWED] ?: true
    }

    suspend fun clear() {
        context.securityDataStore.edit { prefs ->
            prefs.clear()
        }
    }

    suspend fun setScreenshotAllowed(allowed: Boolean) {
        context.securityDataStore.edit { prefs ->
            prefs[KEY_SCREENSHOT_ALLOWED] = allowed
        }
    }
}
