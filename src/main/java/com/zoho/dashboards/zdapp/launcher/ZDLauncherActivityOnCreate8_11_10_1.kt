/*
 * Zero-argument callback that opens the activity's sample gallery each time it runs.
 */
package com.zoho.dashboards.zdapp.launcher

internal class ZDLauncherActivityOnCreate8_11_10_1(
    private val activity: ZDLauncherActivity,
) : () -> Unit {

    override fun invoke() {
        activity.openSampleGallery()
    }
}
