/*
 * Three-Long callback that hands its arguments to the activity's navigateToReport unchanged, in
 * the order received.
 */
package com.zoho.dashboards.zdapp.launcher

internal class ZDLauncherActivityOnCreate8_5_1(
    private val activity: ZDLauncherActivity,
) : (Long, Long, Long) -> Unit {

    override fun invoke(p1: Long, p2: Long, p3: Long) {
        activity.navigateToReport(p1, p2, p3)
    }
}
