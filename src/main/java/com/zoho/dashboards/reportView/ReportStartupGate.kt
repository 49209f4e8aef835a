package com.zoho.dashboards.reportView

import com.zoho.dashboards.common.LegacyStartupReady

/**
 * Awaits [startup] completing and then runs [setup] with [savedState].
 */
internal suspend fun <T> runAfterLegacyStartup(
    startup: LegacyStartupReady,
    savedState: T,
    setup: (T) -> Unit,
) {
    // setup runs only after this returns. If the await throws, setup never runs.
    startup.awaitStartupReady()
    setup(savedState)
}
