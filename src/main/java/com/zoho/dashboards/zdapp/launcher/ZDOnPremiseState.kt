/*
 * Holds the on-premise connection form's state: the selected tab, the typed address, host and
 * port, a connecting flag, field and general errors, and the SSL consent flags.
 */
package com.zoho.dashboards.zdapp.launcher

data class ZDOnPremiseState(
    val selectedTab: OnPremiseTab = OnPremiseTab.WebsiteAddress,
    val serverUrl: String = "",
    val hostName: String = "",
    val portNumber: String = "",
    val isConnecting: Boolean = false,
    val errorKey: ZDLauncherError? = null,
    val serverUrlErrorKey: ZDLauncherError? = null,
    val hostErrorKey: ZDLauncherError? = null,
    val portErrorKey: ZDLauncherError? = null,
    val showSslConsent: Boolean = false,
    val allowUntrustedSsl: Boolean = false,
)
