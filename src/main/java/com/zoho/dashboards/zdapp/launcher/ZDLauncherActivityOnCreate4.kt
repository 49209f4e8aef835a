package com.zoho.dashboards.zdapp.launcher

import com.zoho.dashboards.zdapp.di.ZDAppHost
import java.util.concurrent.CancellationException
import unnamed.AppLog

/**
 * Launcher startup work.
 *
 * We await [ZDAppHost.awaitStartupReady] before checking the sign-in state; a signed-in user is asked for
 * push permission and registered. Failures are only logged, and the session is routed in every case.
 */
internal class ZDLauncherActivityOnCreate4(
    private val app: ZDAppHost,
    private val activity: ZDLauncherActivity,
) {

    suspend operator fun invoke(launchScope: kotlinx.coroutines.CoroutineScope) {
        try {
            app.awaitStartupReady()
            val protocol = activity.createAuthChecker(app)
            if (protocol.isUserSignedIn()) {
                activity.pushPermissionCoordinator.requestThenRegister()
            }
        } catch (ce: CancellationException) {
            // Rethrown so cancellation still stops this coroutine, rather than being logged as a
            // skipped registration and routing anyway.
            throw ce
        } catch (e: Exception) {
            val message = "startup push register skipped: ${e.message}"
            AppLog.tag("ZDLauncherActivity")
            AppLog.log(message)
        }
        // Outside the try, so routing still runs after any non-cancellation failure above.
        activity.launcherViewModel.checkSessionAndRoute()
    }
}
