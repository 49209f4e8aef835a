package com.zoho.dashboards.zdapp.migration

import com.zoho.dashboards.zdapp.push.ZDLegacyPushState

/**
 * State carried over from the legacy app when upgrading.
 * The view and theme settings are null when the legacy app did not store them.
 */
data class ZDLegacyUpgradeSnapshot(
    val pushState: ZDLegacyPushState,

    val tableWebView: Boolean?,

    val pivotWebView: Boolean?,

    val theme: String?,
)
