package com.zoho.dashboards.common

internal interface LegacyStartupReady {
    /**
     * Suspends, returning only once startup is ready.
     */
    suspend fun awaitStartupReady()
}
