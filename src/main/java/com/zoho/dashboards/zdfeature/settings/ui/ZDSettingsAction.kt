package com.zoho.dashboards.zdfeature.settings.ui

/**
 * What the user asked for on the settings screen: one of the rows of the settings list, going
 * back, or choosing a theme mode.
 */
sealed class ZDSettingsAction {
    data object NavigateBack : ZDSettingsAction()
    data object SwitchAccount : ZDSettingsAction()
    data object DefaultWorkspace : ZDSettingsAction()
    data object ProductSettings : ZDSettingsAction()
    data object NotificationPreference : ZDSettingsAction()
    data object PrivacySecurity : ZDSettingsAction()
    data object Feedback : ZDSettingsAction()
    data object RateOurApp : ZDSettingsAction()
    data object SampleGallery : ZDSettingsAction()
    data object Tips : ZDSettingsAction()
    data object WhatsNew : ZDSettingsAction()
    data object CloseAccount : ZDSettingsAction()
    data object PlanFormats : ZDSettingsAction()
    data object About : ZDSettingsAction()
    data object SignOut : ZDSettingsAction()

    /** Applies [mode] as the app theme. */
    data class SelectThemeMode(val mode: ZDSettingsThemeMode) : ZDSettingsAction()
}
