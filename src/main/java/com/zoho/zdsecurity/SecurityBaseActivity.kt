package com.zoho.zdsecurity

import android.app.AlertDialog
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import androidx.appcompat.app.AppCompatActivity

/**
 * A base activity that provides security enhancements including:
 * - Root detection
 * - Screenshot prevention (FLAG_SECURE)
 * - Recents screenshot prevention (Android 13+)
 *
 * All activities that need security protection should extend this class.
 *
 * Features:
 * - Detects rooted devices
 * - Prevents screenshots when app goes to background
 * - Prevents screenshots in the app itself
 * - Handles device compromised scenario with callback or default behavior
 */
abstract class SecurityBaseActivity : AppCompatActivity() {

    var isDeviceCompromised = false
        private set
    lateinit var securityDataStore: SecurityDataStoreManager

    /**
     * Shared by every instance, so one assignment applies to all subclasses.
     */
    companion object {
        /**
         * Callback for handling security actions.
         */
        var securityActionCallback: SecurityActionCallback? = null
        
        var isAppUnlocked = false
    }

    /**
     * Called when the activity is first created.
     * Applies FLAG_SECURE to prevent screenshots and screen recording.
     * On Android 13+, also prevents screenshots in recent apps.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Prevent screenshots and screen recording globally
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        
        // Prevent screenshots in recent apps for Android 13+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            setRecentsScreenshotEnabled(false)
        }
        // FLAG_SECURE and the recents setting are applied before super.onCreate, so the window is
        // already secured when the superclass sets up its content.
        super.onCreate(savedInstanceState)

        // Assigned here, so reading it before onCreate throws; onResume relies on it being set.
        securityDataStore = SecurityDataStoreManager(this)
    }

    /**
     * Called when activity is no longer in the foreground.
     * Ensures FLAG_SECURE is applied when app goes to background.
     */
    override fun onPause() {
        // Secured on every pause, whatever the saved preference, so the app is hidden while in the
        // background; onResume restores the saved preference.
        super.onPause()
        // Apply FLAG_SECURE when activity is no longer visible
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    /**
     * Called after onCreate and onStart.
     * Performs security check for rooted devices.
     *
     * If device is compromised, it either calls the security callback
     * or shows a default alert.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        checkRootedDevice()
    }

    /**
     * Checks if the current device is rooted and, if so, notifies the
     * security callback or shows the default alert.
     */
    private fun checkRootedDevice() {
        // Runs on every onPostCreate, including when the activity is recreated, so the flag
        // reflects the latest check.
        isDeviceCompromised = RootDetectionManager.isDeviceRooted(this)

        if (isDeviceCompromised) {
            // Use the callback if provided, otherwise show default alert
            securityActionCallback?.onSecurityLogoutRequired {
                // onComplete may be invoked from any thread. The alert still follows the callback,
                // after logout, and never appears if onComplete is never called.
                runOnUiThread {
                    window.decorView.post {
                        // The posted block runs later, when the activity may already be closing,
                        // so a dialog on a dead window is skipped.
                        if (!isFinishing && !isDestroyed) {
                            showDeviceCompromisedAlert()
                        }
                    }
                }
            } ?: run {
                // Default behavior: show alert
                window.decorView.post {
                    if (!isFinishing && !isDestroyed) {
                        showDeviceCompromisedAlert()
                    }
                }
            }
        }
    }

    /**
     * Apply the screenshot preference. When [allowed] is false, FLAG_SECURE is applied.
     * When true, FLAG_SECURE is cleared.
     */
    open fun applyScreenshotPreference(allowed: Boolean) {
        if (allowed) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        } else {
            // Same mask and value, so this only adds FLAG_SECURE.
            window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        }
    }

    /**
     * Immediately apply the screenshot preference to the current activity.
     * This does not persist the preference. For persistence use
     * `SecurityDataStoreManager.setScreenshotAllowed(...)`.
     */
    fun applyScreenshotPreferenceNow(allowed: Boolean) {
        applyScreenshotPreference(allowed)
    }

    /**
     * Called when activity resumes - applies the saved screenshot preference.
     */
    override fun onResume() {
        super.onResume()
        // Ensure FLAG_SECURE state matches the saved screenshot policy on resume
        lifecycle.coroutineScope.launch {
            // Only the current stored value is read. With the default of true, FLAG_SECURE from
            // onCreate is cleared once this completes.
            val allowed = securityDataStore.screenshotAllowed.first()
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                applyScreenshotPreference(allowed)
            }
        }
    }

    /**
     * Override this property to customize the alert title.
     * By default, it returns a generic title.
     */
    open val securityAlertTitle: String
        get() = "Device Security Compromised"

    /**
     * Override this property to customize the alert message.
     * By default, it returns a generic security message.
     */
    open val securityAlertMessage: String
        get() = "We've detected that this device is jailbroken or rooted. To protect your data and prevent unauthorized access, this app does not support modified devices.\n\nPlease restore your device to its original state to continue."

    /**
     * Override this property to customize the alert button text.
     * By default, it returns "Close".
     */
    open val securityAlertCloseButton: String
        get() = "Close"

    /**
     * Shows an alert dialog when device compromise is detected.
     * Displays a customizable alert and exits the app when user dismisses it.
     * Exit is triggered either by the Close button or if alert is dismissed.
     */
    open fun showDeviceCompromisedAlert() {
        AlertDialog.Builder(this)
            .setTitle(securityAlertTitle)
            .setMessage(securityAlertMessage)
            .setCancelable(false)
            .setPositiveButton(securityAlertCloseButton) { _, _ ->
                exitApp()
            }
            .setOnDismissListener {
                // Tapping the button also dismisses the dialog, so this runs after the button
                // handler too. Back and outside taps cannot dismiss it.
                exitApp()
            }
            .show()
    }

    fun exitApp() {
        // Finishes this activity and those below it in the task with the same affinity.
        finishAffinity()
    }
}
