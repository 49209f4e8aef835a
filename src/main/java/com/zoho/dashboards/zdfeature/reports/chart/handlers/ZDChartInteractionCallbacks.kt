package com.zoho.dashboards.zdfeature.reports.chart.handlers

/**
 * Callbacks for chart interactions.
 */
interface ZDChartInteractionCallbacks {
    /**
     * Called with the drill payload as JSON.
     */
    fun onDrill(payloadJson: String)
    /**
     * Signals a selection change without carrying any details of the new selection.
     */
    fun onSelectionChanged()
}
