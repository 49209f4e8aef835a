package com.zoho.dashboards.zdfeature.settings.config

import kotlinx.serialization.Serializable

/**
 * Parsed form of `assets/settings-config.json`:
 * `{ "settings": [ { "name": ..., "enabled": ..., "order": ... }, ... ] }`.
 */
@Serializable
data class ZDSettingsConfig(
    val settings: List<ZDSettingsConfigEntry> = emptyList()
)
