/*
 * Builds the settings list for one edition, keeping or dropping each entry depending on whether
 * the target is on-premise and whether the edition is white-label. It then converts the types to
 * items in this fixed order.
 */
package com.zoho.dashboards.zdapp.settings

import com.zoho.dashboards.zdfeature.settings.ui.ZDSettingsItem
import unnamed.Edition
import unnamed.SettingsItemType

internal class ZDSettingsItemsProviderImpl(
    private val variant: Edition,
) : ZDSettingsItemsProvider {
    override fun provideSettingsItems(isOnPremise: Boolean): List<ZDSettingsItem> {
        val types = buildList {
            // For a cloud target on a non-white-label edition, all 14 types are added. For an
            // on-premise target on a white-label edition, 8 remain: DefaultWorkspace,
            // NotificationPreference, PrivacySecurity, Feedback, Tips, PlanFormats, About and
            // SignOut.
            if (!isOnPremise && !variant.isWhiteLabel()) add(SettingsItemType.SwitchAccount)
            add(SettingsItemType.DefaultWorkspace)
            if (!isOnPremise) add(SettingsItemType.ProductSettings)
            add(SettingsItemType.NotificationPreference)
            add(SettingsItemType.PrivacySecurity)
            add(SettingsItemType.Feedback)
            if (!isOnPremise) add(SettingsItemType.RateOurApp)
            if (!isOnPremise && !variant.isWhiteLabel()) add(SettingsItemType.SampleGallery)
            add(SettingsItemType.Tips)
            if (!variant.isWhiteLabel()) add(SettingsItemType.WhatsNew)
            if (!isOnPremise && !variant.isWhiteLabel()) add(SettingsItemType.CloseAccount)
            add(SettingsItemType.PlanFormats)
            add(SettingsItemType.About)
            add(SettingsItemType.SignOut)
        }
        return types.map { it.toSettingsItem() }
    }
}
