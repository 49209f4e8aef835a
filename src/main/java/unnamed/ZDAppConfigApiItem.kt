package unnamed

import kotlinx.serialization.Serializable

/**
 * Both sections default, so a payload missing either one still decodes, using the default values
 * of that section.
 */
@Serializable
data class ZDAppConfigApiItem(
    @Serializable(with = AppConfigPreferencesSerializer::class)
    val preferences: ZDAppConfigPreferences = ZDAppConfigPreferences(),
    @Serializable(with = AppConfigPrivacySerializer::class)
    val privacyConfigurations: PrivacyConfig = PrivacyConfig()
) {
    /**
     * Flattens both sections into one AppConfig2 (privacy useWithSiri included).
     */
    fun build(): AppConfig2 = AppConfig2(
        passcodeLock = privacyConfigurations.passcodeLock,
        sendDiagnosticData = privacyConfigurations.sendDiagnosticData,
        sendCrash = privacyConfigurations.sendCrash,
        sendStats = privacyConfigurations.sendStats,
        sendAsAnon = privacyConfigurations.sendAsAnon,
        spotlightSearch = privacyConfigurations.spotlightSearch,
        pushNotification = privacyConfigurations.pushNotification,
        screenshot = privacyConfigurations.screenshot,
        useWithSiri = privacyConfigurations.useWithSiri,
        defaultDashboard = preferences.defaultDashboard,
        nightMode = preferences.nightMode,
        offline = preferences.offline
    )

    companion object
}
