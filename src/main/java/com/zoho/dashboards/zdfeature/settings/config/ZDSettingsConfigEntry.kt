package com.zoho.dashboards.zdfeature.settings.config

import kotlinx.serialization.Serializable

/**
 * One entry per setting from `settings-config.json`.
 *
 * @property name        Canonical setting identifier (e.g. `"notificationPreference"`).
 *                       See [configName] for the canonical-to-action mapping.
 * @property enabled     When `false`, the row is removed from the rendered list.
 * @property order       Sort position (lower renders first). Rows missing from the config
 *                       use [Int.MAX_VALUE], effectively appending them at the end.
 */
@Serializable
data class ZDSettingsConfigEntry(
    val name: String,
    val enabled: Boolean = true,
    val order: Int = Int.MAX_VALUE
)
