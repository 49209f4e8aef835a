/*
 * Exposes the host's on-premise user info refresh as a suspending no-argument function.
 */
package com.zoho.dashboards.zdapp.settings

import com.zoho.dashboards.zdapp.di.ZDAppHost

/**
 * Thunk into [ZDAppHost.refreshOnPremiseUserInfo].
 */
private class RefreshOnPremiseReference(private val host: ZDAppHost) : suspend () -> Unit {
    override suspend fun invoke() {
        host.refreshOnPremiseUserInfo()
    }
}
