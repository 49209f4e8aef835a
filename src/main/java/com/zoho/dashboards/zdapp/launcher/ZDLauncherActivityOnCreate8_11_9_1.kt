/*
 * Zero-argument callback that asks the view model to show cloud login.
 */
package com.zoho.dashboards.zdapp.launcher

internal class ZDLauncherActivityOnCreate8_11_9_1(
    private val viewModel: ZDLauncherViewModel,
) : () -> Unit {

    override fun invoke() {
        viewModel.showCloudLogin()
    }
}
