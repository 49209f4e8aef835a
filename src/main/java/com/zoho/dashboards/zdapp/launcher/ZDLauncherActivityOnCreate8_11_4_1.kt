/*
 * Passes the port to the view model as raw text; no numeric parsing happens here.
 */
package com.zoho.dashboards.zdapp.launcher

internal class ZDLauncherActivityOnCreate8_11_4_1(
    private val viewModel: ZDLauncherViewModel,
) : (String) -> Unit {

    override fun invoke(it: String) {
        viewModel.onOnPremisePortChanged(it)
    }
}
