package com.zoho.dashboards.zdfeature.settings.ui

/**
 * UI state for the product settings screen.
 *
 * @property pivotAsWebView When true, pivot tables use web view.
 * @property tableAsWebView When true, table widgets use web view.
 * @property pendingWebViewToggle Target whose switch to web view is pending, or null.
 * @property showGridSettings Whether grid settings are shown.
 */
data class ZDProductSettingsState(
    val pivotAsWebView: Boolean = false,
    val tableAsWebView: Boolean = false,
    val pendingWebViewToggle: ZDProductWebViewToggleTarget? = null,
    val showGridSettings: Boolean = false,
)
