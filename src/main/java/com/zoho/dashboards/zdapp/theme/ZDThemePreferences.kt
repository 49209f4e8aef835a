package com.zoho.dashboards.zdapp.theme

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.zoho.dashboards.zdapp.crypto.ZDTinkAead
import com.zoho.dashboards.zdfeature.settings.ui.ZDSettingsThemeMode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import unnamed.AppLog
import com.zoho.dashboards.zdapp.settings.data.settingsDataStore

/** The settings DataStore ("zd_settings_prefs"), shared with ZDSettingsDataStore: one DataStore a file. */
private val Context.themeDataStore get() = applicationContext.settingsDataStore

/**
 * Persists the user-selected app theme mode in DataStore, encrypted with [ZDTinkAead].
 */
object ZDThemePreferences {

    private const val LOG_TAG = "ZDThemePreferences"

    private val KEY_THEME_MODE = stringPreferencesKey("theme_mode")

    // Keyset name, master key alias and associated data must stay the same between save and read;
    // changing any leaves earlier ciphertexts unreadable, and reads fall back to Device.
    private fun tinkAead(context: Context) = ZDTinkAead(
        context,
        "zd_theme_prefs_keyset",
        "zd_theme_prefs_master_key",
        "zd_settings_prefs".toByteArray()
    )

    /** Clears all stored theme preferences. */
    suspend fun clear(context: Context) {
        context.themeDataStore.edit {
            // Removes only the theme mode; other keys in this DataStore stay.
            it.remove(KEY_THEME_MODE)
        }
    }

    /** Persists [mode] encrypted, or as plaintext when encryption fails. */
    suspend fun save(context: Context, mode: ZDSettingsThemeMode) {
        // Encryption runs before edit, outside the DataStore transaction; an empty result signals
        // failure.
        val encryptedMode = tinkAead(context).encrypt(mode.name)
        context.themeDataStore.edit { prefs ->
            val safeMode = if (encryptedMode.isEmpty()) {
                // A plaintext mode name is stored so the choice is kept; themeFlow recognises such
                // names and skips decryption.
                val logger = AppLog.logger
                logger.tag(LOG_TAG)
                logger.log("Encryption failed; storing plaintext theme as fallback")
                mode.name
            } else {
                encryptedMode
            }
            prefs[KEY_THEME_MODE] = safeMode
        }
    }

    /**
     * Observes the current [ZDSettingsThemeMode] from DataStore.
     * Defaults to [ZDSettingsThemeMode.Device] when no valid value is persisted.
     * Values stored as plaintext mode names are read as-is; anything else is decrypted.
     */
    fun themeFlow(context: Context): Flow<ZDSettingsThemeMode> {
        // Built once per flow, not on each emission.
        val aead = tinkAead(context)
        return context.themeDataStore.data.map { prefs ->
            val stored = prefs[KEY_THEME_MODE].orEmpty()
            val migratedName = when {
                stored.isBlank() -> ""
                // This check comes before decrypt, so plaintext fallback values are read back
                // directly.
                ZDSettingsThemeMode.entries.any { it.name == stored } -> stored
                else -> aead.decrypt(stored)
            }
            // A blank value, or a decrypted value that matches no entry, falls through to Device.
            ZDSettingsThemeMode.entries.firstOrNull { it.name == migratedName }
                ?: ZDSettingsThemeMode.Device
        }
    }
}
