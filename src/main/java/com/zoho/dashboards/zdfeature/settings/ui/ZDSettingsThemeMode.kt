package com.zoho.dashboards.zdfeature.settings.ui

/** Light / dark / device theme options. */
enum class ZDSettingsThemeMode {
    /**
     * Reordering these constants changes their ordinals and any value derived from them.
     */
    Light,
    Dark,
    Device,
}
