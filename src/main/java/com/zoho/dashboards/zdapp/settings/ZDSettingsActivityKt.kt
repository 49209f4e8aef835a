@file:JvmName("ZDSettingsActivityKt")

package com.zoho.dashboards.zdapp.settings

import com.zoho.dashboards.zdfeature.settings.ui.ZDSettingsItem
import com.zoho.zdcommon.dataModal.TargetType

/**
 * Waits for startup, then publishes the settings items for the current target type. For on-premise
 * targets the user info is refreshed before the profile identity is updated.
 */
internal suspend fun refreshSettingsStateAfterStartup(
    awaitStartupReady: suspend () -> Unit,
    currentTargetType: () -> TargetType,
    resolveSettingsItems: suspend (isOnPremise: Boolean) -> List<ZDSettingsItem>,
    refreshOnPremiseUserInfo: suspend () -> Unit,
    resolveUserName: () -> String,
    resolveUserEmail: () -> String,
    updateItems: (List<ZDSettingsItem>) -> Unit,
    updateProfileIdentity: (String, String) -> Unit,
) {
    awaitStartupReady()
    // The target type is read once, after startup, and reused for both decisions below.
    val isOnPremise = currentTargetType() == TargetType.OnPremise
    // Items are published before the on-premise refresh so the list does not wait on it.
    updateItems(resolveSettingsItems(isOnPremise))
    if (isOnPremise) {
        refreshOnPremiseUserInfo()
    }
    // Name and email are read after the refresh so on-premise changes are picked up.
    updateProfileIdentity(
        resolveUserName(),
        resolveUserEmail(),
    )
}

/**
 * Runs [resolve] once startup is ready and returns its result.
 */
internal suspend fun <T> resolveAfterStartup(
    awaitStartupReady: suspend () -> Unit,
    resolve: () -> T,
): T {
    awaitStartupReady()
    return resolve()
}
