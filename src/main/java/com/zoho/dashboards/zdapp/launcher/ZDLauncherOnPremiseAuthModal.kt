package com.zoho.dashboards.zdapp.launcher

/**
 * Model for on-premise OAuth settings.
 */
internal data class ZDLauncherOnPremiseAuthModal(
    val serverUrl: String,
    val clientId: String,
    val clientSecret: String,
    val iamUrl: String,
    val scopes: String,
)
