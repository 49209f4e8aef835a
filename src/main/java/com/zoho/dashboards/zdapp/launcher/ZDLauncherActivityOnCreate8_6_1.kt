/*
 * Zero-argument callback that calls the view model's requestCloudLogin on each call.
 */
package com.zoho.dashboards.zdapp.launcher

internal class ZDLauncherActivityOnCreate8_6_1(
    private val viewModel: ZDLauncherViewModel,
) : () -> Unit {

    override fun invoke() {
        viewModel.requestCloudLogin()
    }
}
