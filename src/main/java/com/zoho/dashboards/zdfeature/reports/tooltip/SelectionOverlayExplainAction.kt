/*
 * Wraps the explain-data tooltip action as a no-argument callback object.
 */
package com.zoho.dashboards.zdfeature.reports.tooltip

private class SelectionOverlayExplainAction(
    private val actions: ZDTooltipViewActions
) : () -> Unit {
    override fun invoke() = actions.onExplainData()
}
