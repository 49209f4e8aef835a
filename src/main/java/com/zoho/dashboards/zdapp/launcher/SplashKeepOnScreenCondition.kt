/*
 * Keeps the splash screen visible for as long as the launcher view model's
 * shouldKeepSplashOnScreen returns true.
 */
package com.zoho.dashboards.zdapp.launcher

import androidx.core.splashscreen.SplashScreen.KeepOnScreenCondition as SplashHoldCondition

internal class SplashKeepOnScreenCondition(
    private val model: ZDLauncherViewModel
) : SplashHoldCondition {
    override fun shouldKeepOnScreen(): Boolean = model.shouldKeepSplashOnScreen()
}
