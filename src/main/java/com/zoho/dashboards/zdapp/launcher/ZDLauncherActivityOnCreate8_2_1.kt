/*
 * Zero-argument callback that forwards each invocation to the activity's navigateToNotifications
 * method.
 */
package com.zoho.dashboards.zdapp.launcher

internal class ZDLauncherActivityOnCreate8_2_1(
    private val activity: ZDLauncherActivity,
) : () -> Unit {

    override fun invoke() {
        activity.navigateToNotifications()
    }
}
