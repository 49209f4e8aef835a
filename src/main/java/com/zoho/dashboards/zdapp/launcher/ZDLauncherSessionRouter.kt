/*
 * Maps a session snapshot to one launcher route, checked in order: an active session goes to
 * Initialize, any listed accounts to SwitchAccount, and otherwise the login carousel with the
 * caller's on-premise flag.
 */
package com.zoho.dashboards.zdapp.launcher

/**
 * Determines the appropriate entry route for the launcher based on session status.
 */
class ZDLauncherSessionRouter {
    sealed class Route {
        data object Initialize : Route()
        data class LoginCarousel(val isOnPremiseSupported: Boolean) : Route()
        data class SwitchAccount(val state: ZDLauncherSwitchAccountState) : Route()
    }

    fun route(
        snapshot: ZDLauncherSessionSnapshot,
        isOnPremiseSupported: Boolean
    ): Route {
        // An active session wins even when switch accounts exist.
        return when {
            snapshot.hasActiveSession -> Route.Initialize
            snapshot.switchAccountState.accounts.isNotEmpty() ->
                Route.SwitchAccount(snapshot.switchAccountState)
            else -> Route.LoginCarousel(isOnPremiseSupported = isOnPremiseSupported)
        }
    }
}
