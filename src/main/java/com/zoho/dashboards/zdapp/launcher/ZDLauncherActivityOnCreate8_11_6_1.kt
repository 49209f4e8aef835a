/*
 * Zero-argument callback that hands error dismissal to the view model's onDismissOnPremiseError.
 */
package com.zoho.dashboards.zdapp.launcher

internal class ZDLauncherActivityOnCreate8_11_6_1(
    private val viewModel: ZDLauncherViewModel,
) : () -> Unit {

    override fun invoke() {
        viewModel.onDismissOnPremiseError()
    }
}
