package com.zoho.dashboards.zdfeature.settings.config

/**
 * Data source for the settings configuration. Loads `assets/settings-config.json`.
 *
 * Implementations must be safe to call from a coroutine and return `null` when the
 * source cannot be loaded (e.g. file missing, malformed JSON). Callers should treat
 * `null` as "no filtering — show all platform-eligible rows in default order".
 */
interface ZDSettingsConfigSource {
    /**
     * A null result leaves every candidate visible in its given order.
     */
    suspend fun load(): ZDSettingsConfig?
}
