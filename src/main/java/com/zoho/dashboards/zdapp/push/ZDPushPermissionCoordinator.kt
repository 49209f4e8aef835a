package com.zoho.dashboards.zdapp.push

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.zoho.dashboards.zdapp.di.requireZDApp
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Activity-side helper that owns the activity-result launcher for Android 13+'s
 * `POST_NOTIFICATIONS` runtime permission and:
 *
 * 1. Requests the grant on [requestThenRegister] (only when Android 13+ and the
 *    user hasn't already granted).
 * 2. On grant: sets [ZDPushRegistrar.setUserPreference] to `true`.
 * 3. On deny: sets [ZDPushRegistrar.setUserPreference] to `false`.
 *
 * Below Android 13 [requestThenRegister] registers right away.
 */
public class ZDPushPermissionCoordinator(private val activity: ComponentActivity) {

    // Completed once the pending permission prompt settles; concurrent callers
    // of requestThenRegister await the same request.
    private var pendingPermission: CompletableDeferred<Unit>? = null

    /**
     * registerForActivityResult must run before the activity reaches STARTED, so this coordinator
     * has to be built during activity creation, not lazily later.
     */
    private val launcher = activity.registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
    ) { isGranted -> onPermissionResult(isGranted) }

    /** The permission prompt settled: [isGranted] is the user's answer. */
    internal fun onPermissionResult(isGranted: Boolean) {
        if (isGranted) {
            grantNow()
            // On grant the waiter is released at once; it does not wait for the preference write
            // that grantNow launches.
            pendingPermission?.complete(Unit)
            pendingPermission = null
        } else {
            Timber.tag(LOG_TAG)
            Timber.w(
                "POST_NOTIFICATIONS denied; skipping register",
            )
            // On deny, denyNow itself releases the waiter, after the preference write has finished
            // or when there is no registrar.
            denyNow()
        }
    }

    /**
     * `POST_NOTIFICATIONS` was denied: stores the user preference as `false`,
     * then releases any caller waiting in [requestThenRegister].
     */
    private fun denyNow() {
        val registrar = activity.requireZDApp().pushRuntime?.registrar
        if (registrar == null) {
            // Even with no push runtime the waiter must be released, or requestThenRegister would
            // suspend forever.
            pendingPermission?.complete(Unit)
            pendingPermission = null
            return
        }
        activity.lifecycleScope.launch {
            try {
                registrar.setUserPreference(false)
            } catch (cancelled: CancellationException) {
                // Must propagate — swallowing it breaks structured concurrency.
                throw cancelled
            } catch (error: Exception) {
                Timber.tag(LOG_TAG)
                Timber.w("setUserPreference(false) after deny failed: ${error.message}")
            }
            // Reached after a successful write or a logged failure, so the waiter is released
            // either way.
            pendingPermission?.complete(Unit)
            pendingPermission = null
        }
    }

    private fun grantNow() {
        // With no push runtime there is nothing to record, so a grant is silently ignored.
        val registrar = activity.requireZDApp().pushRuntime?.registrar ?: return
        activity.lifecycleScope.launch {
            try {
                registrar.setUserPreference(true)
            } catch (cancelled: CancellationException) {
                // Must propagate — swallowing it breaks structured concurrency.
                throw cancelled
            } catch (error: Exception) {
                Timber.tag(LOG_TAG)
                Timber.w("setUserPreference(true) after grant failed: ${error.message}")
            }
        }
    }

    private fun registerNow() {
        val registrar = activity.requireZDApp().pushRuntime?.registrar ?: return
        activity.lifecycleScope.launch {
            try {
                registrar.register()
            } catch (cancelled: CancellationException) {
                // Must propagate — swallowing it breaks structured concurrency.
                throw cancelled
            } catch (error: Exception) {
                Timber.tag(LOG_TAG)
                Timber.w("register after permission failed: ${error.message}")
            }
        }
    }

    /**
     * Registers right away when `POST_NOTIFICATIONS` is already granted or on
     * Android ≤ 12. Otherwise requests the permission and waits for the prompt
     * to settle; concurrent callers share the same request.
     */
    public suspend fun requestThenRegister() {
        // Before Android 13 there is no runtime notification permission to ask for.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val alreadyGranted = ContextCompat.checkSelfPermission(
                activity,
                Manifest.permission.POST_NOTIFICATIONS,
            ) == PackageManager.PERMISSION_GRANTED
            if (!alreadyGranted) {
                // Only the first caller creates the deferred and shows the prompt; later callers
                // await the same one, so the dialog appears once per request.
                val pending = pendingPermission
                    ?: CompletableDeferred<Unit>().also {
                        pendingPermission = it
                        launcher.launch(Manifest.permission.POST_NOTIFICATIONS)
                    }
                pending.await()
                // After a prompt, registration is not done here; the launcher callback stores the
                // preference instead.
                return
            }
        }
        registerNow()
    }

    private companion object {
        const val LOG_TAG: String = "ZDPushPermission"
    }
}
