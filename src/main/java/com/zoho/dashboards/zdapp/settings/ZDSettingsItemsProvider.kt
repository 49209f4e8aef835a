package com.zoho.dashboards.zdapp.settings

import com.zoho.dashboards.zdfeature.settings.ui.ZDSettingsItem

fun interface ZDSettingsItemsProvider {
    fun provideSettingsItems(isOnPremise: Boolean): List<ZDSettingsItem>

    companion object {
        val Default =
            ZDSettingsItemsProvider {
                // Ignores isOnPremise, so every caller gets the same base list.
                baseSettingsItems()
            }
    }
}
