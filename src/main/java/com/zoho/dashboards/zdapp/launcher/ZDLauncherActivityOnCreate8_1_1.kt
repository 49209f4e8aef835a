/*
 * Zero-argument callback that calls the activity's navigateToHome on each call.
 */
package com.zoho.dashboards.zdapp.launcher

internal class ZDLauncherActivityOnCreate8_1_1(
    private val activity: ZDLauncherActivity,
) : () -> Unit {

    override fun invoke() {
        activity.navigateToHome()
    }
}
