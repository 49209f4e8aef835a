/*
 * String callback that forwards each edited host name to the view model, with no checks here.
 */
package com.zoho.dashboards.zdapp.launcher

internal class ZDLauncherActivityOnCreate8_11_3_1(
    private val viewModel: ZDLauncherViewModel,
) : (String) -> Unit {

    override fun invoke(it: String) {
        viewModel.onOnPremiseHostNameChanged(it)
    }
}
