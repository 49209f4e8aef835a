package com.zoho.dashboards.zdapp

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.core.view.WindowCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.zoho.dashboards.zdapp.di.ZDAppDataServicesRegistrar
import com.zoho.dashboards.zdapp.di.requireZDApp
import com.zoho.dashboards.zdapp.privacy.ui.TABLET_MIN_WIDTH_DP
import com.zoho.dashboards.zdapp.security.ZDSecurityAlert
import com.zoho.dashboards.zdapp.theme.ZDAppTheme
import com.zoho.dashboards.zdapp.theme.ZDThemePreferences
import com.zoho.dashboards.zdapp.whatsnew.ZDWhatsNewCatalog
import com.zoho.dashboards.zdapp.whatsnew.ZDWhatsNewRelease
import com.zoho.dashboards.zdapp.whatsnew.ZDWhatsNewScreen
import com.zoho.dashboards.zdapp.whatsnew.ZDWhatsNewSeenStore
import com.zoho.dashboards.zdfeature.settings.ui.ZDSettingsThemeMode
import com.zoho.zdsecurity.SecurityBaseActivity
import kotlinx.coroutines.launch

/**
 * Computes the fixed orientation policy for an activity.
 *
 * Phones lock to portrait when [lockPortraitOnPhone] is set and they are not in
 * multi-window mode; otherwise the orientation is left unspecified. Tablets are
 * always allowed to rotate freely.
 *
 * @return one of [ActivityInfo.SCREEN_ORIENTATION_PORTRAIT] or [ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED]
 */
internal fun orientationFor(isTablet: Boolean, lockPortraitOnPhone: Boolean = true, isInMultiWindowMode: Boolean = false): Int {
    // Multi-window cancels the lock: orientationFor(false) gives PORTRAIT, orientationFor(false,
    // isInMultiWindowMode = true) gives UNSPECIFIED.
    val lockPhonePortrait = !isTablet && lockPortraitOnPhone && !isInMultiWindowMode
    return if (lockPhonePortrait) ActivityInfo.SCREEN_ORIENTATION_PORTRAIT else ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
}

/**
 * Decides whether the activity should run the Apptics update check.
 *
 * @param hasLoadedThemeMode whether the theme settings have been loaded from persistence
 * @param isResumed whether the activity is currently in the RESUMED lifecycle state
 * @param alreadyChecked whether the check has already run
 * @param isCompromised whether the device/app is compromised
 * @param isFinishing whether the activity is finishing
 * @param isDestroyed whether the activity has been destroyed
 */
internal fun shouldCheckAppticsUpdate(hasLoadedThemeMode: Boolean, isResumed: Boolean, alreadyChecked: Boolean, isCompromised: Boolean, isFinishing: Boolean, isDestroyed: Boolean): Boolean {
    // Any one failing condition skips the check; it runs at most once only if the caller sets
    // alreadyChecked afterwards.
    return hasLoadedThemeMode && isResumed && !alreadyChecked && !isCompromised && !isFinishing && !isDestroyed
}

/**
 * Only Device follows systemIsDark. The when is exhaustive, so a new mode won't compile until
 * handled here.
 */
internal fun themeIsDark(mode: ZDSettingsThemeMode, systemIsDark: Boolean): Boolean {
    return when (mode) {
        ZDSettingsThemeMode.Light -> false
        ZDSettingsThemeMode.Dark -> true
        ZDSettingsThemeMode.Device -> systemIsDark
    }
}

/**
 * Base of the app's Compose activities: applies the orientation policy, follows the theme chosen
 * in settings, shows the What's New screen over the content, shows
 * the security alert on a compromised device and runs the Apptics update check once per activity.
 */
abstract class ZDBaseActivity : SecurityBaseActivity() {

    /** Phones stay in portrait unless a subclass turns this off. */
    open val lockPortraitOnPhone: Boolean = true

    /** Whether the What's New screen may be shown when this activity opens. */
    open val checkWhatsNewOnEntry: Boolean = true

    private var themeMode by mutableStateOf<ZDSettingsThemeMode?>(null)
    private var whatsNewRelease by mutableStateOf<ZDWhatsNewRelease?>(null)
    private var showSecurityAlert by mutableStateOf(false)
    private var appticsUpdateChecked = false

    private val whatsNewSeenStore: ZDWhatsNewSeenStore by lazy { ZDWhatsNewSeenStore(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyOrientationPolicy()
        lifecycleScope.launch {
            ZDThemePreferences.themeFlow(applicationContext).collect { mode ->
                themeMode = mode
                checkAppticsUpdateIfNeeded()
            }
        }
        if (checkWhatsNewOnEntry) {
            lifecycleScope.launch { whatsNewRelease = resolveUnseenWhatsNewRelease() }
        }
    }

    override fun onResume() {
        super.onResume()
        // The lifecycle reaches RESUMED only once onResume has returned, so the check runs after it.
        window.decorView.post { checkAppticsUpdateIfNeeded() }
    }

    /** The store's update flows answer here; their results go to the Apptics update result handler. */
    @Deprecated("Deprecated in ComponentActivity")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        requireZDApp().analyticsContract.appticsImpl?.handleAppUpdateResult(requestCode, resultCode)
    }

    override fun onMultiWindowModeChanged(isInMultiWindowMode: Boolean, newConfig: Configuration) {
        super.onMultiWindowModeChanged(isInMultiWindowMode, newConfig)
        applyOrientationPolicy()
    }

    override fun showDeviceCompromisedAlert() {
        showSecurityAlert = true
    }

    /**
     * Draws [content] edge to edge under the app theme. [lightStatusBar] gives whether the status
     * bar icons should be dark (light bar); null leaves the choice to the theme.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    fun setEdgeToEdgeContent(
        lightStatusBar: @Composable () -> Boolean? = { null },
        content: @Composable () -> Unit,
    ) {
        enableEdgeToEdge()
        setContent {
            val dark = themeIsDark(themeMode ?: ZDSettingsThemeMode.Device, isSystemInDarkTheme())
            val lightBars = lightStatusBar() ?: !dark
            SideEffect {
                WindowCompat.getInsetsController(window, window.decorView).apply {
                    isAppearanceLightStatusBars = lightBars
                    isAppearanceLightNavigationBars = !dark
                }
            }
            ZDThemedContent {
                Box(Modifier.fillMaxSize().semantics { testTagsAsResourceId = true }) {
                    content()
                }
                whatsNewRelease?.let { release ->
                    ZDWhatsNewScreen(
                        release = release,
                        onDismiss = { whatsNewRelease = null },
                        onDisplayed = { lifecycleScope.launch { whatsNewSeenStore.claimIfUnseen(release.version) } },
                    )
                }
                if (showSecurityAlert) {
                    ZDSecurityAlert(::exitApp)
                }
            }
        }
    }

    /** Draws [content] under the app theme for the theme mode chosen in settings. */
    @Composable
    fun ZDThemedContent(content: @Composable () -> Unit) {
        ZDAppTheme(darkTheme = themeIsDark(themeMode ?: ZDSettingsThemeMode.Device, isSystemInDarkTheme()), content = content)
    }

    private fun applyOrientationPolicy() {
        val isTablet = resources.configuration.smallestScreenWidthDp >= TABLET_MIN_WIDTH_DP
        requestedOrientation = orientationFor(isTablet, lockPortraitOnPhone, isInMultiWindowMode)
    }

    private fun checkAppticsUpdateIfNeeded() {
        val shouldCheck = shouldCheckAppticsUpdate(
            hasLoadedThemeMode = themeMode != null,
            isResumed = lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED),
            alreadyChecked = appticsUpdateChecked,
            isCompromised = isDeviceCompromised,
            isFinishing = isFinishing,
            isDestroyed = isDestroyed,
        )
        if (!shouldCheck) return
        appticsUpdateChecked = true
        val apptics = requireZDApp().analyticsContract.appticsImpl ?: return
        apptics.setDarkTheme(themeIsDark(themeMode ?: ZDSettingsThemeMode.Device, isSystemDark()))
        apptics.showUpdateDialog(this)
    }

    private fun isSystemDark(): Boolean =
        (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

    /** Shows the What's New pages for the installed version, whether or not they were seen. */
    fun showWhatsNew() {
        whatsNewRelease = resolveWhatsNewRelease()
    }

    /** The release for the installed version when it has pages for this audience. */
    private fun resolveWhatsNewRelease(): ZDWhatsNewRelease? {
        val app = requireZDApp()
        val version = runCatching { packageManager.getPackageInfo(packageName, 0).versionName }.getOrNull()
            ?: return null
        val variant = ZDAppDataServicesRegistrar.currentAppVariant ?: return null
        return ZDWhatsNewCatalog.current(version)
            .forAudience(variant, app.environmentContract.targetType)
            .releaseFor(version)
    }

    /** [resolveWhatsNewRelease], when the user has not seen it yet. */
    private suspend fun resolveUnseenWhatsNewRelease(): ZDWhatsNewRelease? {
        val release = resolveWhatsNewRelease() ?: return null
        return if (whatsNewSeenStore.isUnseen(release.version)) release else null
    }
}
