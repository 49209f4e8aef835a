package com.zoho.dashboards.reportView.viewHandlers

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import com.zoho.charts.model.data.DataSet
import com.zoho.charts.model.data.Entry
import com.zoho.charts.plot.charts.SingleChart
import com.zoho.charts.plot.charts.ZChart
import com.zoho.dashboards.common.ChartUtils
import com.zoho.dashboards.common.copy
import com.zoho.dashboards.dataModals.DashboardsChartType
import com.zoho.dashboards.reportView.RangeSlider
import com.zoho.dashboards.reportView.ReportViewActivity
import kotlin.jvm.internal.Ref

class ChartsViewHandler: SingleChart.PreRenderCallBack, View.OnClickListener,
    ReportViewActivityToReportViewHandler {
    private val activity: ReportViewActivity
    private lateinit var heatMapSlider: RangeSlider

    private fun isLandscape(): Boolean {
        return activity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    }

    private fun invalidateForWidgetDfsMetadata(chartView: ZChart, dfsMetadataChanged: Boolean) {
        // Posting defers the redraw to the chart view's UI thread, and only when the DFS metadata
        // changed.
        if (!dfsMetadataChanged) return
        chartView.post { invalidateChart(chartView) }
    }

    companion object {

        private fun restoreHeatMapValues(handler: ChartsViewHandler, widgetDFSBundle: Bundle) {
            // Bundle.getDouble gives 0.0 for a missing key, so both bounds default to zero.
            handler.heatMapSlider.setValue1(widgetDFSBundle.getDouble("value1"))
            handler.heatMapSlider.setValue2(widgetDFSBundle.getDouble("value2"))
            handler.heatMapSlider.updateFromTrackerView(0)
        }

        private fun invalidateChart(chartView: ZChart) {
            chartView.invalidate()
        }

        private fun postScrollRefresh(
            handler: ChartsViewHandler,
            chart: ZChart,
            type: DashboardsChartType
        ) {
            handler.activity.runOnUiThread { initializeChartAndUpdate(handler, chart, type) }
        }

        private fun initializeChartAndUpdate(
            handler: ChartsViewHandler,
            chart: ZChart,
            type: DashboardsChartType
        ) {
            handler.updateScrollLayout()
            handler.updateScrollChartData(chart.data.copy(true), type)
        }

        private fun scrollChartToFirstEntry(
            entries: List<Entry>,
            chart: ZChart,
            handler: ChartsViewHandler,
            chartLocal: Ref.ObjectRef<ZChart?>,
            originalSet: DataSet
        ) {
            val entry = entries.firstOrNull()
            if (entry != null) {
                // The selection is applied only in the completion callback, after the 300 ms
                // scroll to the first entry, so it lands on the entry's final position. With an
                // empty list nothing scrolls and no selection or redraw follows.
                ChartUtils.scrollToCenter(chart, entry, 300L) {
                    postSelectionUpdate(handler, entries, chart, chartLocal, originalSet)
                }
            }
        }

        private fun postSelectionUpdate(
            handler: ChartsViewHandler,
            entries: List<Entry>,
            chart: ZChart,
            chartLocal: Ref.ObjectRef<ZChart?>,
            originalSet: DataSet
        ) {
            // runOnUiThread runs the block at once when already on the UI thread and otherwise
            // posts it, so the chart is touched on the UI thread whatever thread the callback
            // uses.
            handler.activity.runOnUiThread { applySelection(entries,chart,chartLocal,originalSet) }
        }

        private fun applySelection(
            entries: List<Entry>,
            chart: ZChart,
            chartLocal: Ref.ObjectRef<ZChart?>,
            originalSet: DataSet
        ) {
            // Notes come from the chart held in chartLocal, or become null if it holds none. The
            // selected set is set before selectEntry.
            if (entries.isNotEmpty()) {
                chart.selectedNoteEntryList = chartLocal.element?.selectedNoteEntryList
                chart.setLastSelectedDataSet(originalSet)
                chart.selectEntry(entries)
            }
            // Replotting and redrawing happen even when entries is empty.
            chart.plotAffected()
            chart.invalidate()
        }

        private fun postInitializeChart(
            handler: ChartsViewHandler,
            chart: ZChart,
            type: DashboardsChartType
        ) {
            handler.activity.runOnUiThread { refreshChartScrollOnce(handler, chart, type) }
        }

        private fun refreshChartScrollOnce(
            handler: ChartsViewHandler,
            chartView: ZChart,
            chartType: DashboardsChartType
        ) {
            handler.updateScrollLayout()
            handler.updateScrollChartData(chartView.data.copy(true), chartType)
        }

    }
}
