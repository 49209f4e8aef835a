/*
 * Copies the theme and web-view settings of a legacy install into new storage at most once each,
 * recording completion in its own private SharedPreferences file under one flag per migration.
 * Each migration checks its flag, reads a snapshot of the legacy preferences, hands any values
 * found to caller-supplied save callbacks and only then sets the flag. The public overloads read
 * the snapshot with ZDLegacyUpgradePreferencesReader, while the internal ones accept any reader
 * function.
 */
package com.zoho.dashboards.zdapp.migration

import android.content.Context
import com.zoho.dashboards.zdfeature.settings.ui.ZDSettingsThemeMode
import unnamed.AppLogger as appLogger

object ZDLegacySettingsMigrator {

    private const val LOG_TAG = "ZDLegacySettingsMigrator"

    private const val MIGRATION_PREFS = "zd_legacy_upgrade_migration"

    private const val THEME_COMPLETE = "theme_complete"

    private const val WEB_VIEWS_COMPLETE = "web_views_complete"

    suspend fun migrateTheme(
        context: Context,
        preferencesName: String,
        saveTheme: suspend (ZDSettingsThemeMode) -> Unit
    ): Unit = migrateTheme(context, preferencesName, saveTheme) { name ->
        ZDLegacyUpgradePreferencesReader(context, name).read()
    }

    internal suspend fun migrateTheme(
        context: Context,
        preferencesName: String,
        saveTheme: suspend (ZDSettingsThemeMode) -> Unit,
        readSnapshot: (String) -> ZDLegacyUpgradeSnapshot
    ) {
        val migrationPrefs = context.getSharedPreferences(
            MIGRATION_PREFS,
            Context.MODE_PRIVATE
        )

        // The flag is set only after a successful read and save, so a migration that returned
        // early or threw is attempted again on the next call.
        if (migrationPrefs.getBoolean(THEME_COMPLETE, false)) return

        // An unreadable legacy store leaves the migration pending
        val snapshot = runCatching { readSnapshot(preferencesName) }
            .onFailure { error ->
                val logger = appLogger
                logger.tag(LOG_TAG)
                logger.warn("Legacy theme migration skipped: ${error.message}")
            }
            .getOrNull()
            ?: return

        // The stored name must equal an enum entry's name exactly, case included. A missing or
        // unmatched theme saves nothing but still marks the migration complete.
        snapshot.theme
            ?.let { themeName -> ZDSettingsThemeMode.entries.firstOrNull { mode -> mode.name == themeName } }
            ?.let { themeMode -> saveTheme(themeMode) }

        // apply() writes asynchronously, so the flag may not reach disk if the process dies right
        // away. If saveTheme throws, this line is skipped and the flag stays unset.
        migrationPrefs.edit().putBoolean(THEME_COMPLETE, true).apply()
    }

    suspend fun migrateWebViews(
        context: Context,
        preferencesName: String,
        saveTable: suspend (Boolean) -> Unit,
        savePivot: suspend (Boolean) -> Unit
    ): Unit = migrateWebViews(
        context,
        preferencesName,
        saveTable,
        savePivot
    ) { name ->
        ZDLegacyUpgradePreferencesReader(context, name).read()
    }

    internal suspend fun migrateWebViews(
        context: Context,
        preferencesName: String,
        saveTable: suspend (Boolean) -> Unit,
        savePivot: suspend (Boolean) -> Unit,
        readSnapshot: (String) -> ZDLegacyUpgradeSnapshot
    ) {
        val migrationPrefs = context.getSharedPreferences(
            MIGRATION_PREFS,
            Context.MODE_PRIVATE
        )

        if (migrationPrefs.getBoolean(WEB_VIEWS_COMPLETE, false)) return

        // An unreadable legacy store leaves the migration pending
        val snapshot = runCatching { readSnapshot(preferencesName) }
            .onFailure { error ->
                val logger = appLogger
                logger.tag(LOG_TAG)
                logger.warn("Legacy web-view migration skipped: ${error.message}")
            }
            .getOrNull()
            ?: return

        // A null value means the key was absent from the legacy store, so only settings the user
        // actually had are written. An absent value does not block the completion flag.
        snapshot.tableWebView?.let { saveTable(it) }
        snapshot.pivotWebView?.let { savePivot(it) }

        migrationPrefs.edit().putBoolean(WEB_VIEWS_COMPLETE, true).apply()
    }
}
