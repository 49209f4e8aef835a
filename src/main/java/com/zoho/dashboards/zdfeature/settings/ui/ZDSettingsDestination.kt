package com.zoho.dashboards.zdfeature.settings.ui

/**
 * The pages that open in the detail pane of the settings screen. An enum, so the list-detail
 * navigator can save it across recreation.
 */
enum class ZDSettingsDestination {
    DefaultWorkspace,
    ProductSettings,
    SwitchAccount,
    NotificationPreferences,
    PrivacySecurity,
    SampleGallery,
    About,
}

/**
 * The detail page an action opens, or null for actions the host handles itself (feedback, rating,
 * tips, what's new, close account, plans, sign out, back and theme changes).
 */
fun ZDSettingsAction.toDestination(): ZDSettingsDestination? = when (this) {
    ZDSettingsAction.DefaultWorkspace -> ZDSettingsDestination.DefaultWorkspace
    ZDSettingsAction.ProductSettings -> ZDSettingsDestination.ProductSettings
    ZDSettingsAction.SwitchAccount -> ZDSettingsDestination.SwitchAccount
    ZDSettingsAction.NotificationPreference -> ZDSettingsDestination.NotificationPreferences
    ZDSettingsAction.PrivacySecurity -> ZDSettingsDestination.PrivacySecurity
    ZDSettingsAction.SampleGallery -> ZDSettingsDestination.SampleGallery
    ZDSettingsAction.About -> ZDSettingsDestination.About
    else -> null
}

/** The sign-out flow of the settings list: no dialog, the confirmation, then progress. */
internal enum class SignOutDialogState {
    Hidden,
    Confirmation,
    Loading,
}
