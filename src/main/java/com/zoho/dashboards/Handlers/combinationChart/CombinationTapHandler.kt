/*
 * Resolves a tap on a combination chart to an entry and toggles the chart's selection. The entry
 * can come from the tapped shape's data. When a data set shape is hit, it comes from converting
 * the touch position through the chart transformers. When exactly one combo chart type is
 * selected, it comes from per-type helper lookups. The chosen entry is then selected alone with
 * its data set, or expanded to the entries that share its x, and tapping the same target again
 * clears the selection. Every path that reaches the end marks the plot affected and redraws; the
 * early returns skip the redraw.
 */
package com.zoho.dashboards.Handlers.combinationChart

import android.graphics.Point
import android.view.MotionEvent
import com.zoho.charts.model.data.DataSet
import com.zoho.charts.model.data.Entry
import com.zoho.charts.plot.charts.ZChart
import com.zoho.charts.plot.handlers.ChartEventHandler
import com.zoho.charts.plot.recognizer.EventRecognizer
import com.zoho.charts.shape.AbstractShape
import com.zoho.charts.shape.IShape
import com.zoho.dashboards.common.ChartUtils
import com.zoho.dashboards.dataModals.DashboardsChartType

class CombinationTapHandler(var isPreview: Boolean) : ChartEventHandler {

    var entries: List<Entry>? = null

    /**
     * Both flags are shared by all instances. ispreview holds the value of whichever handler ran
     * last, and isBubblePieTapped keeps the last BubblePie tap's tapOnEntry result until the next
     * BubblePie tap.
     */
    companion object {
        var ispreview: Boolean = false
        var isBubblePieTapped : Boolean = false
    }

    private fun updateTapSelection(event: MotionEvent, shape: IShape?, chart: ZChart, selectorRecognizer: EventRecognizer?) {
        var entry: Entry?
        val dataShape = shape as? AbstractShape
        val data = dataShape?.data
        entry = data as? Entry
        if (entry == null && dataShape != null) {
            // Tapped on a data set shape: resolve the entry from the touch position
            val dataSet = dataShape.data as? DataSet ?: return
            val axisIndex = dataSet.axisIndex
            val values = doubleArrayOf(0.0, 0.0)
            // On a rotated chart the x value runs vertically, so event.y feeds the x transformer
            // and event.x feeds the y transformer of the set's axis.
            if (chart.isRotated) {
                values[0] = chart.commonTransformer.getValueForPixel(event.y, chart.xTransformer)
                values[1] = chart.commonTransformer.getValueForPixel(event.x, chart.getYTransformer(axisIndex))
            } else {
                values[0] = chart.commonTransformer.getValueForPixel(event.x, chart.xTransformer)
                values[1] = chart.commonTransformer.getValueForPixel(event.y, chart.getYTransformer(axisIndex))
            }
            entry = dataSet.getEntryForXValue(values[0], values[1])

        } else if (ChartUtils.getComboChartSelectedCharts().size > 1 && dataShape == null) {
            entry = CombinationChartHelper.getClosestEntry(chart, event)
        }
        // With exactly one selected type, the helper lookups below run even when no entry was
        // resolved, and their result replaces any entry found above.
        if (entry != null || ChartUtils.getComboChartSelectedCharts().size == 1) {
            if (ChartUtils.getComboChartSelectedCharts().size == 1) {
                // Types not listed give null, so nothing is selected but the chart is still
                // redrawn.
                val entryDetails: EntryDetails? = when (ChartUtils.getComboChartSelectedCharts().first()!!) {
                    DashboardsChartType.Bubble, DashboardsChartType.Scatter -> {
                        CombinationChartHelper.getBubbleScatterEntry(Point(event.x.toInt(), (event.y.toInt())),chart,ChartUtils.getComboChartSelectedCharts().first() == DashboardsChartType.Bubble).apply {
                            // The non-bar branches clear chart.highlightShapes before the
                            // selection is applied; the bar branch leaves them in place.
                            chart.highlightShapes.clear()
                        }
                    }
                    DashboardsChartType.BubblePie -> {
                        CombinationChartHelper.getBubblePieEntry(Point(event.x.toInt(), (event.y.toInt())),chart).apply {
                            isBubblePieTapped = this.tapOnEntry
                            chart.highlightShapes.clear()
                        }
                    }
                    DashboardsChartType.Line, DashboardsChartType.Area, DashboardsChartType.SSmoothArea, DashboardsChartType.SmoothArea, DashboardsChartType.SArea, DashboardsChartType.StepLine, DashboardsChartType.SmoothLine -> {
                        CombinationChartHelper.getLineAreaEntry(Point(event.x.toInt(),
                            event.y.toInt()),chart, (DashboardsChartType.hasLineChartFirst(ChartUtils.getComboChartSelectedCharts())))
                            .apply {
                                chart.highlightShapes.clear()
                            }
                    }
                    DashboardsChartType.Grouped,DashboardsChartType.Stacked, DashboardsChartType.Bar -> {
                        CombinationChartHelper.getBarEntry(Point(event.x.toInt(), (event.y.toInt())),chart)

                    }
                    else -> {null}
                }
                if (entryDetails?.entry != null) {
                    // Entries beyond the visible x bounds are ignored. With a visible range
                    // of 0 to 10, an entry at x 10 is still handled, while one past it is skipped without a redraw.
                    if (entryDetails.entry?.x!! < chart.xAxis.getCurrentAxisMin() ||
                        entryDetails.entry?.x!! > chart.xAxis.getCurrentAxisMax()
                    ) {
                        return
                    }
                    if (entryDetails.tapOnEntry) {
                        var entrySet : DataSet? = chart.data.getDataSetForEntry(entryDetails.entry)
                        // BubblePie selections are stored with no data set, so the toggle check
                        // below compares against null.
                        if(ChartUtils.getComboChartSelectedCharts().first() == DashboardsChartType.BubblePie) entrySet = null
                        // Tapping the last selected entry again, with the same data set, clears
                        // the selection. Any other hit selects the entry alone.
                        if (chart.lastSelectedEntries?.last() == entryDetails.entry && chart.lastSelectedDataSet == entrySet) {
                            chart.lastSelectedDataSet = null
                            chart.selectEntry(null)
                        }
                        else {
                            chart.lastSelectedDataSet = entrySet
                            chart.selectEntry(arrayListOf(entryDetails.entry))
                        }
                    } else {
                        // When tapOnEntry is false, the entry's x group is selected with no data
                        // set locked. If the selection already contains the entry, it is cleared
                        // instead.
                        if (chart.lastSelectedEntries != null && chart.lastSelectedEntries.contains(entryDetails.entry!!)) {
                            chart.lastSelectedDataSet = null
                            chart.selectEntry(null)
                        } else {
                            chart.lastSelectedDataSet = null
                            chart.selectEntry(CombinationChartHelper.getXSelectionEntries(chart, entryDetails.entry!!))
                        }
                    }
                }
            }
            else{
                // Entry is non-null here, because the outer condition requires it whenever the
                // selected type count is not one.
                if (entry != null && (entry.x < chart.xAxis.getCurrentAxisMin() ||
                            entry.x > chart.xAxis.getCurrentAxisMax())
                ) {
                    return
                }
                chart.lastSelectedDataSet = null
                // Tapping the same entry clears the selection, and so does a tap whose x group
                // equals the current selection. Otherwise the x group is selected.
                if (chart.lastSelectedEntries?.last() == entry) {
                    chart.selectEntry(null)
                } else {
                    if (CombinationChartHelper.getXSelectionEntries(chart, entry!!) == chart.lastSelectedEntries) {
                        chart.selectEntry(null)
                    } else {
                        chart.selectEntry(CombinationChartHelper.getXSelectionEntries(chart, entry))
                    }
                }
            }
        } else {
            // With no entry and zero or several selected types, the selection is cleared.
            chart.lastSelectedDataSet = null
            chart.selectEntry(null)
        }
        chart.plotAffected()
        chart.invalidate()
    }

    override fun execute(event: MotionEvent, shape: IShape?, chart: ZChart, eventRecognizer: EventRecognizer?) {
            // The instance flag is copied into the shared companion flag before each tap is
            // processed.
            ispreview = isPreview
            updateTapSelection(event, shape, chart, eventRecognizer)
    }
}
