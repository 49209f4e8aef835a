package com.zoho.dashboards.zdapp.launcher

/**
 * Tab selection for the on-premise settings.
 */
enum class OnPremiseTab {
    /**
     * Declaration order sets ordinals: WebsiteAddress is 0, HostName is 1.
     */
    WebsiteAddress,
    HostName,
}
