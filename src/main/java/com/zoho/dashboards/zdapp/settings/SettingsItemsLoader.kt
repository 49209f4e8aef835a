package com.zoho.dashboards.zdapp.settings

import com.zoho.dashboards.zdfeature.settings.config.AssetsSettingsConfigSource
import com.zoho.dashboards.zdfeature.settings.config.ZDSettingsConfigResolver
import com.zoho.dashboards.zdfeature.settings.ui.ZDSettingsItem

/**
 * Builds the settings items by resolving the provider's items against
 * the config loaded from the assets.
 */
internal class SettingsItemsLoader(private val activity: ZDSettingsActivity) {
    suspend operator fun invoke(shouldShowFeedback: Boolean): List<ZDSettingsItem> {
        // The feedback item is included or left out by the provider, before the asset config is
        // applied.
        val options = activity.zdApp.settingsItemsProvider.provideSettingsItems(shouldShowFeedback)
        // The config is reloaded from the assets on every call.
        val source = AssetsSettingsConfigSource(activity.applicationContext)
        return ZDSettingsConfigResolver.resolve(options, source.load())
    }
}
