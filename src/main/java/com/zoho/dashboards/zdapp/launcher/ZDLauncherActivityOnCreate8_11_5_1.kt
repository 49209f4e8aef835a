/*
 * Zero-argument callback that calls the view model's connectOnPremise each time it runs.
 */
package com.zoho.dashboards.zdapp.launcher

internal class ZDLauncherActivityOnCreate8_11_5_1(
    private val viewModel: ZDLauncherViewModel,
) : () -> Unit {

    override fun invoke() {
        viewModel.connectOnPremise()
    }
}
