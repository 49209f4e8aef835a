package com.zoho.dashboards.zdapp.settings.data

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.zoho.dashboards.common.AppPreferencesHelper
import com.zoho.dashboards.zdapp.crypto.ZDTinkAead
import com.zoho.dashboards.zdapp.di.requireZDApp
import com.zoho.dashboards.zdapp.migration.ZDLegacySettingsMigrator
import com.zoho.dashboards.zdfeature.settings.ui.ZDSettingsThemeMode
import com.zoho.dashboards.zdfeature.settings.viewmodel.ZDSettingsRepositoryProtocol
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import unnamed.AppLog

/**
 * Renaming this file loses existing saved settings. The delegate keeps one instance per process.
 */
internal val Context.settingsDataStore: DataStore<Preferences> by preferencesDataStore("zd_settings_prefs")

/**
 * DataStore-backed implementation of settings persistence.
 *
 * Theme values are encrypted before persisting and decrypted on read.
 *
 * @param store The DataStore instance for settings.
 * @param encryptTheme Callback to encrypt the theme mode string before persisting.
 * @param decryptTheme Callback to decrypt the theme mode string after reading.
 */
class ZDSettingsDataStore(
    private val store: DataStore<Preferences>,
    private val encryptTheme: (String) -> String,
    private val decryptTheme: (String) -> String,
    preloadGridDomains: Boolean = false,
    preloadDispatcher: kotlinx.coroutines.CoroutineDispatcher = kotlinx.coroutines.Dispatchers.IO,
    // Invoked after the table / pivot web view setting has been saved.
    private val syncLegacyTableWebView: (Boolean) -> Unit = {},
    private val syncLegacyPivotWebView: (Boolean) -> Unit = {}
) : ZDSettingsRepositoryProtocol {

    private companion object {
        const val LOG_TAG = "ZDSettingsDataStore"
        val KEY_THEME_MODE = stringPreferencesKey("theme_mode")
        val KEY_PIVOT_AS_WEB_VIEW = booleanPreferencesKey("pivot_as_web_view")
        val KEY_TABLE_AS_WEB_VIEW = booleanPreferencesKey("table_as_web_view")
        val KEY_ZD_GRID_DOMAIN = stringPreferencesKey("zd_grid_domain")
        val KEY_ZA_GRID_DOMAIN = stringPreferencesKey("za_grid_domain")
        val KEY_TEXT_COPY_ENABLED = booleanPreferencesKey("text_copy_enabled")
        val KEY_DISABLE_PREDICTIVE_TEXT = booleanPreferencesKey("disable_predictive_text")
        val KEY_THIRD_PARTY_KEYBOARDS = booleanPreferencesKey("third_party_keyboards")
    }

    /**
     * In-memory mirror of the grid domains persisted in [store].
     *
     * Updated in [saveGridDomains] and [clear], and read once from the store at init
     * when grid domain preloading is requested.
     */
    @Volatile
    private var cachedZdDomain: String = ""

    @Volatile
    private var cachedZaDomain: String = ""

    init {
        if (preloadGridDomains) {
            // The preload runs asynchronously in its own scope, so construction never waits for
            // the store read.
            CoroutineScope(SupervisorJob() + preloadDispatcher)
                .launch {
                    try {
                        // first() takes one snapshot of the store. Later changes reach the cache
                        // only through saveGridDomains or clear.
                        val prefs = store.data.first()
                        cachedZdDomain = prefs[KEY_ZD_GRID_DOMAIN].orEmpty()
                        cachedZaDomain = prefs[KEY_ZA_GRID_DOMAIN].orEmpty()
                    } catch (t: Throwable) {
                        // A failed preload is only logged, and both cached domains keep their
                        // empty defaults.
                        AppLog.root
                            .tag(LOG_TAG)
                        AppLog.root
                            .error("Initial grid domain preload failed: ${t.message}")
                    }
                }
        }
    }

    override fun themeFlow(): Flow<ZDSettingsThemeMode> = store.data.map { prefs ->
        val raw = prefs[KEY_THEME_MODE].orEmpty()
        // Plain enum names are used as they are; any other non-blank value is decrypted.
        val plainName = when {
            raw.isBlank() -> ""
            // saveThemeMode stores the bare enum name when encryption returns an empty string, so
            // such values must not be passed to decryptTheme.
            ZDSettingsThemeMode.entries.any { it.name == raw } -> raw
            else -> decryptTheme(raw)
        }
        // A blank value, or a decrypted value that matches no entry, falls back to Dark.
        ZDSettingsThemeMode.entries.firstOrNull { it.name == plainName } ?: ZDSettingsThemeMode.Dark
    }

    override fun zdDomainFlow(): Flow<String> = store.data.map { prefs ->
        prefs[KEY_ZD_GRID_DOMAIN].orEmpty()
    }

    override fun zaDomainFlow(): Flow<String> = store.data.map { prefs ->
        prefs[KEY_ZA_GRID_DOMAIN].orEmpty()
    }

    override fun pivotAsWebViewFlow(): Flow<Boolean> = store.data.map { prefs ->
        prefs[KEY_PIVOT_AS_WEB_VIEW] ?: false
    }
    override fun tableAsWebViewFlow(): Flow<Boolean> = store.data.map { prefs ->
        prefs[KEY_TABLE_AS_WEB_VIEW] ?: false
    }
    override fun textCopyEnabledFlow(): Flow<Boolean> = store.data.map { prefs ->
        prefs[KEY_TEXT_COPY_ENABLED] ?: true
    }
    override fun disablePredictiveTextFlow(): Flow<Boolean> = store.data.map { prefs ->
        prefs[KEY_DISABLE_PREDICTIVE_TEXT] ?: false
    }
    override fun thirdPartyKeyboardsFlow(): Flow<Boolean> = store.data.map { prefs ->
        prefs[KEY_THIRD_PARTY_KEYBOARDS] ?: true
    }

    override suspend fun saveThemeMode(mode: ZDSettingsThemeMode) {
        val encryptedMode = encryptTheme(mode.name)
        store.edit {
            // An empty result from encryptTheme is treated as failed encryption.
            it[KEY_THEME_MODE] = if (encryptedMode.isEmpty()) {
                AppLog.root.tag(LOG_TAG)
                AppLog.root.warn("Encryption failed; storing plaintext theme as fallback")
                mode.name
            } else {
                encryptedMode
            }
        }
    }

    override suspend fun saveGridDomains(zdDomain: String, zaDomain: String) {
        // The cache is set before the store write, so snapshot readers see the new domains as soon
        // as this is called, not only after the edit completes.
        cachedZdDomain = zdDomain
        cachedZaDomain = zaDomain
        store.edit {
            it[KEY_ZD_GRID_DOMAIN] = zdDomain
            it[KEY_ZA_GRID_DOMAIN] = zaDomain
        }
    }

    // These are non-suspending reads of memory only. They return empty strings until the preload
    // or a save has filled the cache.
    override fun snapshotZdGridDomain(): String = cachedZdDomain
    override fun snapshotZaGridDomain(): String = cachedZaDomain

    override suspend fun savePivotAsWebView(enabled: Boolean) {
        store.edit { it[KEY_PIVOT_AS_WEB_VIEW] = enabled }
        // Runs only after the edit returns, so if the edit throws, the legacy mirror is left
        // unchanged.
        syncLegacyPivotWebView(enabled)
    }

    override suspend fun saveTableAsWebView(enabled: Boolean) {
        store.edit { it[KEY_TABLE_AS_WEB_VIEW] = enabled }
        syncLegacyTableWebView(enabled)
    }

    override suspend fun saveTextCopyEnabled(enabled: Boolean) {
        store.edit { it[KEY_TEXT_COPY_ENABLED] = enabled }
    }
    override suspend fun saveDisablePredictiveText(enabled: Boolean) {
        store.edit { it[KEY_DISABLE_PREDICTIVE_TEXT] = enabled }
    }
    override suspend fun saveThirdPartyKeyboards(enabled: Boolean) {
        store.edit { it[KEY_THIRD_PARTY_KEYBOARDS] = enabled }
    }

    override suspend fun clear() {
        // The in-memory domains are reset before the store edit, so snapshots return empty strings
        // even while the edit is still running.
        cachedZdDomain = ""
        cachedZaDomain = ""
        store.edit { prefs ->
            val preservedTheme = prefs[KEY_THEME_MODE]
            prefs.clear()
            preservedTheme?.let { prefs[KEY_THEME_MODE] = it }
        }
    }

    /**
     * Production wiring with Tink-backed theme encryption.
     *
     * @param context Application context used to resolve the DataStore instance.
     */
    constructor(
        context: Context,
        tink: ZDTinkAead = ZDTinkAead(
            context.applicationContext,
            "zd_theme_prefs_keyset",
            "zd_theme_prefs_master_key",
            "zd_settings_prefs".toByteArray()
        )
    ) : this(
        store = context.applicationContext.settingsDataStore,
        encryptTheme = { tink.encrypt(it) },
        decryptTheme = { tink.decrypt(it) },
        preloadGridDomains = true,
        // Mirror the saved values into AppPreferencesHelper for legacy callers.
        syncLegacyTableWebView = AppPreferencesHelper::setIsTableWebViewEnabled,
        syncLegacyPivotWebView = { enabled ->
            AppPreferencesHelper.setIsPivotWebViewEnabled(enabled)
            AppPreferencesHelper.setPivotAsWebView(enabled)
        }
    ) {
        migrationContext = context.applicationContext
    }

    /** Context for [runStartupMigrations]; set only by the production constructor. */
    private var migrationContext: Context? = null

    /**
     * Moves the legacy app's theme choice into this store once, reading it from the host's legacy
     * upgrade preferences. Without a context or a legacy preferences name there is nothing to
     * migrate.
     */
    suspend fun runStartupMigrations() {
        val context = migrationContext ?: return
        val preferencesName = context.requireZDApp().legacyUpgradePreferencesName ?: return
        ZDLegacySettingsMigrator.migrateTheme(context, preferencesName, ::saveThemeMode)
    }
}
