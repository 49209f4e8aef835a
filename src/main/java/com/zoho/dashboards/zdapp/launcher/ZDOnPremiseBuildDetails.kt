/*
 * Holds the fields parsed from an on-premise server's build response, including whether its
 * license has expired.
 */
package com.zoho.dashboards.zdapp.launcher

internal data class ZDOnPremiseBuildDetails(
    val buildNumber: String,
    val productName: String,
    val buildType: Int?,
    val appVersion: String,
    val dashboardsAppVersion: String,
    val isLicenseExpired: Boolean
)
