package com.zoho.dashboards.zdfeature.settings.ui

/**
 * One signed-in account row of the "Switch account" panel: the account's id (zuid), the name and
 * email shown for it, and the avatar to load with the headers its request needs.
 */
data class ZDAccountItem(
    val id: String,
    val displayName: String,
    val email: String,
    val avatarUrl: String? = null,
    val avatarHeaders: Map<String, String> = emptyMap(),
)
