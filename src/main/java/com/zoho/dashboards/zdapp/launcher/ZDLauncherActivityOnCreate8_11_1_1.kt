/*
 * Callback that takes the selected OnPremiseTab and passes it unchanged to the view model.
 */
package com.zoho.dashboards.zdapp.launcher

internal class ZDLauncherActivityOnCreate8_11_1_1(
    private val viewModel: ZDLauncherViewModel,
) : (OnPremiseTab) -> Unit {

    override fun invoke(it: OnPremiseTab) {
        viewModel.onOnPremiseTabChanged(it)
    }
}
