package com.zoho.dashboards.zdfeature.settings.ui

/**
 * ZDSwitchAccountState — immutable display model for [ZDSwitchAccountScreen].
 *
 * The Screen reads this state and renders the "Switch account" panel. It holds only flat
 * display primitives and [ZDAccountItem] rows.
 */
data class ZDSwitchAccountState(
    /**
     * Ordered account rows to display.
     */
    val accounts: List<ZDAccountItem> = emptyList(),

    /**
     * The `id` of the currently active account.
     */
    val currentId: String = "",

    /**
     * When `true`, the add-account row is rendered at the bottom of the panel.
     */
    val showAddAccount: Boolean = true,

    /**
     * Loading indicator surfaced while accounts are being discovered.
     */
    val isLoading: Boolean = false,
)
