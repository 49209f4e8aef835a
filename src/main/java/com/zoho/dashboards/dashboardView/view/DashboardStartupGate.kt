/*
 * Waits for the startup ready signal, then runs the optional pre-step and the setup with the saved
 * state, and returns any error as a failed Result.
 */
package com.zoho.dashboards.dashboardView.view

import com.zoho.dashboards.common.LegacyStartupReady
import java.util.concurrent.CancellationException

/**
 * Runs dashboard startup work only after [startup] signals ready.
 */
internal suspend fun <T> runDashboardAfterStartup(
    startup: LegacyStartupReady,
    savedState: T,
    beforeSetup: () -> Unit = {},
    setup: (T) -> Unit
): Result<Unit> {
    return try {
        startup.awaitStartupReady()
        beforeSetup()
        setup(savedState)
        Result.success(Unit)
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the calling coroutine stops instead of getting back a failed
        // Result.
        throw e
    } catch (e: Exception) {
        Result.failure(e)
    }
}
