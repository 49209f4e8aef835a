/*
 * Defines how the settings screen gets its items and turns SettingsItemType values into renderable
 * ZDSettingsItem entries. The Default provider returns a fixed base list. forVariant returns an
 * edition-aware implementation whose types pass through toSettingsItem, which picks each type's
 * action, trailing content and destructive flag.
 */
package com.zoho.dashboards.zdapp.settings

import com.zoho.dashboards.zdfeature.settings.ui.ZDSettingsItem
import com.zoho.dashboards.zdfeature.settings.ui.ZDSettingsAction
import unnamed.ActionTrailingContent
import unnamed.Edition
import unnamed.NoTrailingContent
import unnamed.SettingsItemType

/**
 * Being a fun interface, it can be built from a lambda, as Default is.
 */
fun interface ZDSettingsItemsProvider {
    fun provideSettingsItems(isOnPremise: Boolean): List<ZDSettingsItem>

    companion object {
        // Ignores isOnPremise and always returns the five base items, ending with a destructive
        // SignOut.
        val Default =
            ZDSettingsItemsProvider {
                // baseSettingsItems builds a new list on every call, so callers never share one
                // list instance.
                baseSettingsItems()
            }
    }
}

/** Items of the base Settings screen, in display order. */
fun baseSettingsItems(): List<ZDSettingsItem> = listOf(
    ZDSettingsItem(ZDSettingsAction.DefaultWorkspace),
    ZDSettingsItem(ZDSettingsAction.Feedback),
    ZDSettingsItem(ZDSettingsAction.Tips),
    ZDSettingsItem(ZDSettingsAction.About),
    ZDSettingsItem(ZDSettingsAction.SignOut, trailing = ActionTrailingContent, isDestructive = true)
)

/** Creates the settings items provider for the given [variant]. */
fun ZDSettingsItemsProvider.Companion.forVariant(variant: Edition): ZDSettingsItemsProvider =
    ZDSettingsItemsProviderImpl(variant)

/**
 * The when has no else branch, so every SettingsItemType value must be mapped here or the code
 * stops compiling. Each type maps to the action of the same name.
 */
private fun SettingsItemType.toAction(): ZDSettingsAction = when (this) {
    SettingsItemType.RateOurApp -> ZDSettingsAction.RateOurApp
    SettingsItemType.WhatsNew -> ZDSettingsAction.WhatsNew
    SettingsItemType.SignOut -> ZDSettingsAction.SignOut
    SettingsItemType.SwitchAccount -> ZDSettingsAction.SwitchAccount
    SettingsItemType.DefaultWorkspace -> ZDSettingsAction.DefaultWorkspace
    SettingsItemType.ProductSettings -> ZDSettingsAction.ProductSettings
    SettingsItemType.NotificationPreference -> ZDSettingsAction.NotificationPreference
    SettingsItemType.PrivacySecurity -> ZDSettingsAction.PrivacySecurity
    SettingsItemType.Feedback -> ZDSettingsAction.Feedback
    SettingsItemType.SampleGallery -> ZDSettingsAction.SampleGallery
    SettingsItemType.Tips -> ZDSettingsAction.Tips
    SettingsItemType.CloseAccount -> ZDSettingsAction.CloseAccount
    SettingsItemType.PlanFormats -> ZDSettingsAction.PlanFormats
    SettingsItemType.About -> ZDSettingsAction.About
}

/** Converts a [SettingsItemType] into the renderable [ZDSettingsItem]. */
fun SettingsItemType.toSettingsItem(): ZDSettingsItem =
    ZDSettingsItem(
        action = toAction(),
        trailing = when (this) {
            // Only these three types get the action trailing content, and isDestructive is true only
            // for SignOut. Every other type gets no trailing content.
            SettingsItemType.RateOurApp, SettingsItemType.WhatsNew, SettingsItemType.SignOut ->
                ActionTrailingContent
            else -> NoTrailingContent
        },
        isDestructive = this == SettingsItemType.SignOut
    )
