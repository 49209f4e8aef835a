/*
 * Wraps the drill-down tooltip action as a no-argument callback object.
 */
package com.zoho.dashboards.zdfeature.reports.tooltip

private class SelectionOverlayDrillDownAction(
    private val actions: ZDTooltipViewActions
) : () -> Unit {
    override fun invoke() = actions.onDrillDown()
}
