/*
 * Settings screen data held in read-only properties. Every field has a default, so
 * ZDSettingsState() yields empty strings, no avatar, no items and the Device theme.
 */
package com.zoho.dashboards.zdfeature.settings.ui

public data class ZDSettingsState(
    val userName: String = "",
    val userEmail: String = "",
    val appVersion: String = "",
    val avatarUrl: String? = null,
    val avatarHeaders: Map<String, String> = emptyMap(),
    val themeMode: ZDSettingsThemeMode = ZDSettingsThemeMode.Device,
    val deviceInfo: String = "",
    val defaultWorkspaceName: String = "",
    val items: List<ZDSettingsItem> = emptyList()
)
