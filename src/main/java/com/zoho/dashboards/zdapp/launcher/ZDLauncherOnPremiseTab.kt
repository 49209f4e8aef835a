package com.zoho.dashboards.zdapp.launcher

/**
 * Tab choices for on-premise server login.
 */
internal sealed class ZDLauncherOnPremiseTab {
    /**
     * Sealed, so a when over tabs must cover both choices.
     */
    data object HostName : ZDLauncherOnPremiseTab()
    data object WebsiteAddress: ZDLauncherOnPremiseTab()
}
