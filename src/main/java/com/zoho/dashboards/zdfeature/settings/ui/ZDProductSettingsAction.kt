package com.zoho.dashboards.zdfeature.settings.ui

/**
 * User actions for the product settings screen.
 */
sealed class ZDProductSettingsAction {
    /** Toggle pivot table web view setting. */
    data class TogglePivotWebView(val enabled: Boolean) : ZDProductSettingsAction()

    /** Toggle table widget web view setting. */
    data class ToggleTableWebView(val enabled: Boolean) : ZDProductSettingsAction()

    /** User confirmed the table web view switch with the given reason. */
    data class ConfirmTableWebView(val reason: String) : ZDProductSettingsAction()

    /** User cancelled the table web view confirmation. */
    data object CancelTableWebView : ZDProductSettingsAction()

    /** Open the grid settings screen. */
    data object OpenGridSettings : ZDProductSettingsAction()

    /** Navigate back. */
    data object NavigateBack : ZDProductSettingsAction()
}
