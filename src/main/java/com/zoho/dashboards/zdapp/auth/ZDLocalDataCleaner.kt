package com.zoho.dashboards.zdapp.auth

import android.content.Context
import com.zoho.dashboards.zdapp.di.ZDAppDataServicesRegistrar
import com.zoho.dashboards.zdapp.di.ZDAppHost
import com.zoho.dashboards.zdapp.di.network.clearOnPremiseServerBuildNumber
import com.zoho.dashboards.zdapp.privacy.ZDPrivacyConsentController
import com.zoho.zdsecurity.SecurityDataStoreManager
import kotlinx.coroutines.withContext
import unnamed.AnalyticsUserManager
import kotlinx.coroutines.Dispatchers
import unnamed.DataManagerHolder
import unnamed.ListUtils
import unnamed.Logger
import unnamed.SessionCloseReason
import unnamed.SessionCloseReasonDefaults

/**
 * Best-effort clearing of all locally stored data in ZDApp.
 *
 * What is cleared:
 * - Push token registration and local token store
 * - Analytics user in the app analytics implementation
 * - App data session and the held session
 * - Settings repository
 * - Local security data-store manager
 * - Privacy consent state
 * - Optional: persisted on-premise session/server build number
 *
 * Note:
 * This is a clean-up routine, not an atomic transaction. If a step fails, previous
 * steps may already be applied. Failures are collected and the first one is returned;
 * push unregister and analytics failures are only logged.
 */
private const val MODULE = "ZDLocalDataCleaner"

/**
 * Clears all local user data and then notifies the callback.
 */
suspend fun clearDataAndNotify(app: ZDAppHost, callback: (Boolean) -> Unit) {
    clearLocalUserData(app = app, clearOnPremiseSession = true).onFailure {
        ("clearLocalUserData completed with failure: " + it.message)?.let { msg -> Logger.tag(MODULE); Logger.log(msg) }
    }
    // Reset in-memory consent state after all local data is wiped.
    // Best-effort: reset must never block session clearing.
    try {
        // This runs even when clearLocalUserData returned a failure.
        ZDPrivacyConsentController.clearForLogout()
    } catch (ce: kotlinx.coroutines.CancellationException) {
        // Kotlin's CancellationException is an Exception, so without this rethrow the catch below
        // would swallow cancellation. The same applies to every step in this file.
        throw ce
    } catch (e: Exception) {
        ("ZDPrivacyConsentController.clearForLogout failed: " + e.message)?.let { Logger.tag(MODULE); Logger.log(it) }
    }
    // The callback always receives true, even when clearLocalUserData reported failures. It is not
    // called if the coroutine is cancelled.
    callback(true)
}

suspend fun clearLocalUserData(
    app: ZDAppHost,
    clearOnPremiseSession: Boolean = false,
    closeSessionReason: SessionCloseReason = SessionCloseReasonDefaults.DEFAULT,
): Result<Unit> {
    return withContext(Dispatchers.IO) {
        val failures = mutableListOf<Throwable>()

        fun report(prefix: String, error: Throwable) {
            (prefix + error.message)?.let { Logger.tag(MODULE); Logger.log(it) }
        }

        try {
            app.pushRuntime?.registrar?.unregister()
        } catch (ce: kotlinx.coroutines.CancellationException) {
            throw ce
        } catch (t: Exception) {
            // Push unregister failures are only logged and never added to failures, so they never
            // change the returned Result.
            report("push unregister failed: ", t)
        }

        try {
            app.pushRuntime?.store?.clear()
        } catch (ce: kotlinx.coroutines.CancellationException) {
            throw ce
        } catch (t: Exception) {
            report("pushTokenStore.clear failed: ", t)
            failures += t
        }

        try {
            // If appticsImpl is not an AnalyticsUserManager, the cast throws ClassCastException.
            // That is caught below and only logged.
            app.analyticsContract?.appticsImpl?.let { (it as AnalyticsUserManager).removeUser() }
        } catch (ce: kotlinx.coroutines.CancellationException) {
            throw ce
        } catch (t: Exception) {
            report("appticsUser.removeUser failed: ", t)
        }

        // When the services are not registered, this step is skipped and nothing is recorded as a
        // failure.
        if (ZDAppDataServicesRegistrar.isRegistered) {
            // The held session is only released when closing the session succeeded.
            try {
                DataManagerHolder.getService().getAppDataManager(null).closeSession(reason = closeSessionReason)
                // This runs only after closeSession returns normally. A failed close keeps the
                // held session.
                ZDAppDataServicesRegistrar.releaseHeldSession()
            } catch (ce: kotlinx.coroutines.CancellationException) {
                throw ce
            } catch (e: Exception) {
                report("appDataManager.tearDownSession failed: ", e)
                failures += e
            }
        }

        try {
            app.settingsRepository.clear()
        } catch (ce: kotlinx.coroutines.CancellationException) {
            throw ce
        } catch (e: Exception) {
            report("settingsRepository.clear failed: ", e)
            failures += e
        }

        // If app is not a Context, the security store is left untouched and no failure is
        // recorded.
        val context = (app as? Context)?.applicationContext
        if (context != null) {
            try {
                SecurityDataStoreManager(context).clear()
            } catch (ce: kotlinx.coroutines.CancellationException) {
                throw ce
            } catch (e: Exception) {
                report("SecurityDataStoreManager.clear failed: ", e)
                failures += e
            }
        }

        app.privacyConsentRepository?.let { repository ->
            try {
                repository.clearAll()
            } catch (ce: kotlinx.coroutines.CancellationException) {
                throw ce
            } catch (e: Exception) {
                report("privacyConsentRepository.clearAll failed: ", e)
                failures += e
            }
        }

        // clearDataAndNotify passes true. The default false keeps the on-premise session and build
        // number.
        if (clearOnPremiseSession) {
            try {
                app.onPremiseSession.clear()
            } catch (ce: kotlinx.coroutines.CancellationException) {
                throw ce
            } catch (e: Exception) {
                report("onPremiseSession.clear failed: ", e)
                failures += e
            }

            try {
                clearOnPremiseServerBuildNumber()
            } catch (ce: kotlinx.coroutines.CancellationException) {
                throw ce
            } catch (e: Exception) {
                report("clearOnPremiseServerBuildNumber failed: ", e)
                failures += e
            }
        }

        // No failures gives success. Otherwise only the first collected failure is returned, and
        // the rest are only logged.
        if (failures.isEmpty()) Result.success(Unit) else Result.failure(ListUtils.first(failures))
    }
}

private suspend fun runClearStep(block: suspend () -> Unit): Result<Unit> {
    return try {
        block()
        Result.success(Unit)
    } catch (ce: kotlinx.coroutines.CancellationException) {
        throw ce
    } catch (e: Exception) {
        Result.failure(e)
    }
}
