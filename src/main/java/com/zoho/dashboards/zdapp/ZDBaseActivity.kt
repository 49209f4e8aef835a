package com.zoho.dashboards.zdapp

import android.content.pm.ActivityInfo
import com.zoho.dashboards.zdfeature.settings.ui.ZDSettingsThemeMode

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
