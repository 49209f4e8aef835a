/*
 * Interaction callbacks that ignore every drill payload and selection change.
 */
package com.zoho.dashboards.zdfeature.reports.chart.handlers

object NoOpChartInteractionCallbacks : ZDChartInteractionCallbacks {
    override fun onDrill(payloadJson: String) {}
    override fun onSelectionChanged() {}
}
