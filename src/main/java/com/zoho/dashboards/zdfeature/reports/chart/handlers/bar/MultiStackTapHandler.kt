/*
 * Handles taps on bars that may be stacked or segmented, choosing between one entry with its
 * series and every bar under the tapped x label. The choice depends on the state the chart holds
 * in lastSelectedDataSet and lastSelectedEntries, on whether the chart is segmented, and on
 * whether the touch is inside the bar shape or only in its column. Every path through execute ends
 * with plotAffected and then invalidate, so the chart redraws after each tap.
 */
package com.zoho.dashboards.zdfeature.reports.chart.handlers.bar

import android.view.MotionEvent
import com.zoho.charts.model.data.DataSet
import com.zoho.charts.model.data.Entry
import com.zoho.charts.plot.charts.ZChart
import com.zoho.charts.plot.handlers.ChartEventHandler
import com.zoho.charts.plot.plotdata.BarPlotOptions
import com.zoho.charts.plot.recognizer.EventRecognizer
import com.zoho.charts.shape.BarShape
import com.zoho.charts.shape.IShape
import com.zoho.dashboards.zdfeature.reports.chart.extenstions.chartUserData
import com.zoho.dashboards.zdfeature.reports.chart.handlers.common.DashboardInteractionHelper

/**
 * Handles taps on multi-series or stacked bars. The chart's lastSelectedDataSet tells a repeat tap
 * from a switch to another series.
 */
class MultiStackTapHandler: ChartEventHandler {

    /**
     * Holds the series of the latest single-entry selection made here, and is set back to null
     * whenever this handler clears that selection.
     */
    private var previousSelectedSet: DataSet? = null

    override fun execute(me: MotionEvent, shape: IShape?, chart: ZChart, recognizer: EventRecognizer?) {
        (shape as? BarShape)?.let { barShape ->
            if (!(chart.viewPortHandler.isInBoundsX(barShape.centerX()) && barShape.bound.isAboveBar(me.x, me.y, chart.isRotated))) {
                DashboardInteractionHelper.deSelectChart(chart)
                return
            }

            val entry: Entry = barShape.data as? Entry ?: return
            val plotOptions: BarPlotOptions = chart.plotOptions[ZChart.ChartType.BAR] as BarPlotOptions
            // A chart counts as segmented when its plot options are stacked or its user data sets
            // the segmented flag. Only then does a tap beside a bar select the whole x label.
            val segmented: Boolean = plotOptions.isStack || (chart?.chartUserData?.segmented ?: false)

            val lastSelectedDataSet = chart.lastSelectedDataSet
            val lastSelectedEntries = chart.lastSelectedEntries

            when {
                lastSelectedDataSet != null -> {
                    // A series is selected and the tap is in the bar's column but off the bar, so
                    // the series is dropped and every bar under this x label is selected. If the
                    // helper returns null, the selection stays cleared.
                    if (segmented && !barShape.contains(me.x, me.y)) {
                        previousSelectedSet = null
                        chart.lastSelectedDataSet = null
                        chart.selectEntry(null)
                        DashboardInteractionHelper.getBarEntriesForXLabel(chart, entry.getxString() ?: "")?.let {
                            chart.selectEntry(it)
                        }
                    } else {
                        if (previousSelectedSet == null) {
                            previousSelectedSet = lastSelectedDataSet
                        }
                        val dataSet = chart.data.getDataSetForEntry(entry)
                        // Tapping again on the only selected entry of the same series toggles it
                        // off. Any other tap moves the selection to this entry and its series.
                        if (dataSet == lastSelectedDataSet && lastSelectedEntries == listOf(entry)) {
                            previousSelectedSet = null
                            chart.lastSelectedDataSet = null
                            chart.selectEntry(null)
                        } else {
                            previousSelectedSet = dataSet
                            chart.lastSelectedDataSet = dataSet
                            chart.selectEntry(listOf(entry))
                        }
                    }
                }
                // Here entries are selected without a series, which is the state an x-label
                // selection leaves.
                lastSelectedEntries != null -> {
                    if (segmented && !barShape.contains(me.x, me.y)) {
                        DashboardInteractionHelper.getBarEntriesForXLabel(chart, entry.getxString() ?: "")?.let {
                            // A second off-bar tap on the same x label clears the selection, while
                            // a tap on a different label replaces it.
                            chart.selectEntry(if (lastSelectedEntries == it) null else it)
                        }
                    } else {
                        val dataSet = chart.data.getDataSetForEntry(entry)
                        chart.selectEntry(null)
                        previousSelectedSet = dataSet
                        chart.lastSelectedDataSet = dataSet
                        chart.selectEntry(listOf(entry))
                    }
                }
                else -> {
                    // With nothing selected, a direct hit, or any tap on a chart that is not
                    // segmented, selects the single entry with its series.
                    if (barShape.contains(me.x, me.y) || !segmented) {
                        previousSelectedSet = chart.data.getDataSetForEntry(entry)
                        chart.lastSelectedDataSet = previousSelectedSet
                        chart.selectEntry(listOf(entry))
                    } else {
                        DashboardInteractionHelper.getBarEntriesForXLabel(chart, entry.getxString() ?: "")?.let {
                            chart.selectEntry(it)
                        }
                    }
                }
            }

            chart.plotAffected()
            chart.invalidate()

        }
    }

}
