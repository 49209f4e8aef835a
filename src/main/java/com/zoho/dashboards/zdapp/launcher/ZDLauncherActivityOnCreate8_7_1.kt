/*
 * Zero-argument callback that opens the activity's sign-up flow each time it runs.
 */
package com.zoho.dashboards.zdapp.launcher

internal class ZDLauncherActivityOnCreate8_7_1(
    private val activity: ZDLauncherActivity,
) : () -> Unit {

    override fun invoke() {
        activity.openSignUpFlow()
    }
}
