package com.zoho.dashboards.zdfeature.settings.ui

/**
 * Screen state for the grid settings screen (domain settings).
 */
data class ZDGridSettingsState(
    val zdDomain: String = "",
    val zaDomain: String = "",
    val isEditMode: Boolean = false,
    val showSaveConfirmation: Boolean = false
)
