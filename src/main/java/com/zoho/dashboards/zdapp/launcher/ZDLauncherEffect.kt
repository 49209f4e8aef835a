/*
 * One-off commands collected by ZDLauncherActivity and run by handleEffect: cloud or on-premise
 * sign-in, account switch, browser handoff.
 */
package com.zoho.dashboards.zdapp.launcher

internal sealed class ZDLauncherEffect {
    data object OpenCloudLogin : ZDLauncherEffect()
    data class OpenOnPremiseLogin(val auth: ZDLauncherOnPremiseAuthModal) : ZDLauncherEffect()
    data class SwitchAccount(val accountId: String) : ZDLauncherEffect()
    data class OpenDeepLinkInBrowser(val uri: String) : ZDLauncherEffect()
}
