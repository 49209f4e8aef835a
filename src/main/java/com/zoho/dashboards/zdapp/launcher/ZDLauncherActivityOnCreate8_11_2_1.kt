/*
 * String callback that forwards each new server URL value to the view model unchanged.
 */
package com.zoho.dashboards.zdapp.launcher

internal class ZDLauncherActivityOnCreate8_11_2_1(
    private val viewModel: ZDLauncherViewModel,
) : (String) -> Unit {

    override fun invoke(it: String) {
        viewModel.onOnPremiseServerUrlChanged(it)
    }
}
