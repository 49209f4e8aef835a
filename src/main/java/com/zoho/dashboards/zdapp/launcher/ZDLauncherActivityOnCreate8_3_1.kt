/*
 * Two-Long callback that passes both values, in the order received, to the activity's
 * navigateToWorkspace.
 */
package com.zoho.dashboards.zdapp.launcher

internal class ZDLauncherActivityOnCreate8_3_1(
    private val activity: ZDLauncherActivity,
) : (Long, Long) -> Unit {

    override fun invoke(p1: Long, p2: Long) {
        activity.navigateToWorkspace(p1, p2)
    }
}
