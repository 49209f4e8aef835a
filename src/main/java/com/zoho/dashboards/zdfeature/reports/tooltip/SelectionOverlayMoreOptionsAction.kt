/*
 * Wraps the more-options tooltip action as a no-argument callback object.
 */
package com.zoho.dashboards.zdfeature.reports.tooltip

private class SelectionOverlayMoreOptionsAction(
    private val actions: ZDTooltipViewActions,
) : () -> Unit {
    override fun invoke() = actions.onMoreOptions()
}
