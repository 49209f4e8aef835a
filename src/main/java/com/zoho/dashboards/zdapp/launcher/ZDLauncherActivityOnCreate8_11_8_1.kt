/*
 * Zero-argument callback that reports dismissed SSL consent to the view model on each call.
 */
package com.zoho.dashboards.zdapp.launcher

internal class ZDLauncherActivityOnCreate8_11_8_1(
    private val viewModel: ZDLauncherViewModel,
) : () -> Unit {

    override fun invoke() {
        viewModel.onSslConsentDismissed()
    }
}
