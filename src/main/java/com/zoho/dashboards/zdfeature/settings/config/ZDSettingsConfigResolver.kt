package com.zoho.dashboards.zdfeature.settings.config

import com.zoho.dashboards.zdfeature.settings.ui.ZDSettingsAction
import com.zoho.dashboards.zdfeature.settings.ui.ZDSettingsItem

/**
 * Pure, stateless transform: takes the candidate rows, applies the parsed
 * `assets/settings-config.json` config (visibility + order), and returns the rows that
 * should actually render.
 *
 * Sign Out is always pinned to the end of the list, regardless of any `order` value in
 * the config.
 */
object ZDSettingsConfigResolver {

    fun resolve(
        candidates: List<ZDSettingsItem>,
        config: ZDSettingsConfig?
    ): List<ZDSettingsItem> {
        // Only the last Sign Out candidate is kept, and its config entry, including enabled, is
        // never consulted.
        val signOutItem = candidates.lastOrNull { it.action == ZDSettingsAction.SignOut }
        val nonSignOut = candidates.filter { it.action != ZDSettingsAction.SignOut }

        // When the config repeats a name, the last entry wins.
        val configByName = config?.settings?.associateBy { it.name } ?: emptyMap()

        val filtered = nonSignOut.filter { item ->
            val name = item.action.configName()
            val entry = name?.let { configByName[it] }
            // Rows with no config name or no config entry stay visible.
            entry == null || entry.enabled
        }

        val sorted = filtered.sortedWith { current, next ->
            val currentOrder = configByName[current.action.configName()]?.order ?: Int.MAX_VALUE
            val nextOrder = configByName[next.action.configName()]?.order ?: Int.MAX_VALUE
            // Equal orders, including two missing ones at Int.MAX_VALUE, keep candidate order, so
            // tips=1 and about=1 render in their original relative order.
            if (currentOrder != nextOrder) currentOrder.compareTo(nextOrder)
            else candidates.indexOf(current).compareTo(candidates.indexOf(next))
        }

        // Sign Out is appended after sorting, so it always renders last.
        return if (signOutItem != null) sorted + signOutItem else sorted
    }
}

/**
 * Maps a [ZDSettingsAction] to its canonical config name (the `name` field used in
 * `settings-config.json`). Returns null for actions that have no config-driven
 * visibility (e.g. navigation back).
 */
@Suppress("CyclomaticComplexMethod")
fun ZDSettingsAction.configName(): String? = when (this) {
    ZDSettingsAction.SwitchAccount -> "switchAccount"
    ZDSettingsAction.DefaultWorkspace -> "defaultWorkspace"
    ZDSettingsAction.ProductSettings -> "productSettings"
    ZDSettingsAction.NotificationPreference -> "notificationPreference"
    ZDSettingsAction.PrivacySecurity -> "privacySecurity"
    ZDSettingsAction.Feedback -> "feedback"
    ZDSettingsAction.RateOurApp -> "rateOurApp"
    ZDSettingsAction.SampleGallery -> "sampleGallery"
    ZDSettingsAction.Tips -> "tips"
    ZDSettingsAction.WhatsNew -> "whatsNew"
    ZDSettingsAction.CloseAccount -> "closeAccount"
    ZDSettingsAction.PlanFormats -> "planFormats"
    ZDSettingsAction.About -> "about"
    ZDSettingsAction.SignOut -> "signOut"
    ZDSettingsAction.NavigateBack -> null
    is ZDSettingsAction.SelectThemeMode -> null
}
