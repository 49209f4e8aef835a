/*
 * Exposes the host's wait for startup readiness as a suspending no-argument function.
 */
package com.zoho.dashboards.zdapp.settings

import com.zoho.dashboards.zdapp.di.ZDAppHost

/**
 * Delegates the await-startup-ready step to [ZDAppHost.awaitStartupReady].
 */
private class StartupReadyReference(private val host: ZDAppHost) : suspend () -> Unit {
    override suspend fun invoke() {
        host.awaitStartupReady()
    }
}
