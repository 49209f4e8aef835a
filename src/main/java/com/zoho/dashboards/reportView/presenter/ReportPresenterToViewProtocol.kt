/*
 * Declares the calls through which the presenter drives the report view for drilling, axis swaps,
 * heat map legends and scrolling, and asks whether another operation is busy.
 */
package com.zoho.dashboards.reportView.presenter

import androidx.compose.ui.geometry.Offset
import com.zoho.charts.model.data.LegendEntry
import com.zoho.charts.plot.components.YAxis

interface ReportPresenterToViewProtocol {
    fun drillPathSelected(index: Int)
    fun drillProgress(status: Boolean, resetChart: Boolean)
    fun isAnotherOperationInProgress(): Boolean

    // Axis Change
    fun showAxisSwapPicker(from: YAxis, offset: Offset)
    fun updateHeatMapSlider(legendEntries: List<LegendEntry>?)

    // Scroll
    fun updateScrollView()
}
