/*
 * Holds the app configuration read from the API, with each section decoded through its own custom
 * serializer. `build` turns it into one `AppConfigEntity` for the database.
 */
package unnamed

import kotlinx.serialization.Serializable
import com.zoho.dashboards.database.AppConfigEntity

/**
 * Both sections have default values, so a payload missing either key decodes to a default section
 * instead of failing. `build` copies nine privacy fields and three preference fields unchanged.
 */
@Serializable
data class ZDAppConfigApiItem(
    @Serializable(with = AppConfigPreferencesSerializer::class)
    val preferences: ZDAppConfigPreferences = ZDAppConfigPreferences(),
    @Serializable(with = AppConfigPrivacySerializer::class)
    val privacyConfigurations: PrivacyConfig = PrivacyConfig()
) {
    /**
     * Flattens both sections into one AppConfigEntity (privacy useWithSiri included).
     */
    fun build(): AppConfigEntity = AppConfigEntity(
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
