/*
 * Zero-argument callback that asks the view model to show the on-premise login.
 */
package com.zoho.dashboards.zdapp.launcher

internal class ZDLauncherActivityOnCreate8_8_1(
    private val viewModel: ZDLauncherViewModel,
) : () -> Unit {

    override fun invoke() {
        viewModel.showOnPremiseLogin()
    }
}
