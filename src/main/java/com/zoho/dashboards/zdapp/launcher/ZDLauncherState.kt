/*
 * Models each screen or step of the launcher as one sealed hierarchy, so an exhaustive when can
 * cover every case; the objects carry no data, while the classes carry the on-premise form, login
 * target, account-switching state, error or the ids to navigate to.
 */
package com.zoho.dashboards.zdapp.launcher

import com.zoho.dashboards.zdfeature.settings.ui.ZDSwitchAccountState

sealed class ZDLauncherState {
    data object Splash : ZDLauncherState()
    data class ShowLoginCarousel(
        val isOnPremiseSupported: Boolean = true
    ) : ZDLauncherState()
    data class ShowOnPremiseLogin(
        val form: ZDOnPremiseState = ZDOnPremiseState()
    ) : ZDLauncherState()
    /**
     * Defaults to a cloud login with no account switch in progress.
     */
    data class LoginInProgress(
        val target: ZDLauncherLoginTarget = ZDLauncherLoginTarget.Cloud,
        val switchAccountState: ZDSwitchAccountState? = null
    ) : ZDLauncherState()
    data object OpenedExternalBrowser : ZDLauncherState()
    data object CheckingScopes : ZDLauncherState()
    data class NavigateToDashboard(
        val workspaceId: Long,
        val orgId: Long,
        val dashboardId: Long
    ) : ZDLauncherState()
    data class NavigateToReport(
        val workspaceId: Long,
        val orgId: Long,
        val reportId: Long
    ) : ZDLauncherState()
    data class NavigateToWorkspace(
        val workspaceId: Long,
        val orgId: Long
    ) : ZDLauncherState()
    data object NavigateToNotifications : ZDLauncherState()
    data object NavigateToHome : ZDLauncherState()
    data object Initializing : ZDLauncherState()
    /**
     * Carries the same on-premise flag as ShowLoginCarousel, also defaulting to true.
     */
    data class LoginFailed(
        val error: ZDLauncherError,
        val isOnPremiseSupported: Boolean = true
    ) : ZDLauncherState()
    data class ShowSwitchAccount(
        val switchAccountState: ZDSwitchAccountState
    ) : ZDLauncherState()
}
