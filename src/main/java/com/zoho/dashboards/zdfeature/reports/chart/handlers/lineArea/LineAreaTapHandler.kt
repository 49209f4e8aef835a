/*
 * Handles a tap on a line or area chart by finding the nearest dataset shape, mapping the touch to
 * an entry in that dataset, and converting the entry back to pixels to decide whether the touch
 * landed on the point itself. A tap on a point in a chart with several datasets toggles selection
 * of that single entry. Any other tap selects every visible entry at the tapped x value, or clears
 * the selection if the same set is already selected. The companion helper redirects
 * forecast-related datasets to the entry that should be reported, and selection state lives on the
 * chart in lastSelectedDataSet and lastSelectedEntries.
 */
package com.zoho.dashboards.zdfeature.reports.chart.handlers.lineArea

import android.content.res.Resources
import android.view.MotionEvent
import com.zoho.charts.model.data.DataSet
import com.zoho.charts.model.data.Entry
import com.zoho.charts.plot.charts.ZChart
import com.zoho.charts.plot.handlers.ChartEventHandler
import com.zoho.charts.plot.recognizer.EventRecognizer
import com.zoho.charts.shape.AbstractShape
import com.zoho.charts.shape.IShape
import com.zoho.dashboards.zdfeature.reports.chart.extenstions.getDatasetsForSameParent
import com.zoho.dashboards.zdfeature.reports.chart.extenstions.forecastPriorIndex
import com.zoho.dashboards.zdfeature.reports.chart.extenstions.getInfoType
import com.zoho.dashboards.zdfeature.reports.chart.extenstions.isData
import com.zoho.dashboards.zdfeature.reports.chart.handlers.common.DashboardInteractionHelper
import unnamed.ActualInfo
import unnamed.ForecastInfo
import unnamed.ForecastRangeInfo
import unnamed.TextUtils2
import kotlin.math.abs

class LineAreaTapHandler(
    private val isStackedChart: Boolean = false
) : ChartEventHandler {

    override fun execute(
        me: MotionEvent,
        shape: IShape?,
        chart: ZChart,
        recognizer: EventRecognizer?
    ) {
        // Leaves the selection untouched when no shape is found or the shape is not an
        // AbstractShape.
        val closest = DashboardInteractionHelper.getShapeForAllSets(chart, me, shape) as? AbstractShape ?: return

        // The shape carries its whole DataSet, whose axisIndex picks the y transformer used below.
        val shapeData = closest.data as DataSet
        val axis = shapeData.axisIndex

        val entry = getSelectedEntryInShape(chart, shapeData, me)

        val pixelX = chart.commonTransformer
            .getPixelForValue(
                entry.x,
                chart.getXTransformer()
            )

        // In stacked charts an entry is not drawn at its own y, so the drawn value is looked up in
        // getFinalYDataValues by axis, then dataset index, then entry index, and element 1 of that
        // DoubleArray is used; any missed lookup falls back to 0.0.
        val pixelY  = if (isStackedChart) {
            val stackYdataValues = chart.getFinalYDataValues()[axis] as? HashMap<*, *>
            val datasetIndex = chart.data.getIndexOfDataSet(shapeData)
            val entryIndex = chart.data.getDataSetForEntry(entry).getEntryIndex(entry)
            val yDataValues = (stackYdataValues?.get(datasetIndex) as? LinkedHashMap<*, *>)?.get(entryIndex) as? DoubleArray
            chart.getYTransformer(axis).getPixelForValue(yDataValues?.getOrNull(1) ?: 0.0)
        } else {
            chart.commonTransformer
                .getPixelForValue(
                    entry.y,
                    chart.getYTransformer(axis)
                )
        }

        val density = Resources.getSystem().displayMetrics.density
        // The threshold scales with screen density; at density 2.0 the touch must be within 16 px
        // of the point on both axes.
        val proximityThreshold: Double = density * 8.0

        // On a rotated chart x values run down the screen, so me.y is compared with pixelX and
        // me.x with pixelY.
        val isEntryMatchedWithIndicator = if (chart.isRotated)
            abs(me.y - pixelX) <= proximityThreshold && abs(me.x.toDouble() - pixelY) <= proximityThreshold
        else
            abs(me.x - pixelX) <= proximityThreshold && abs(me.y.toDouble() - pixelY) <= proximityThreshold

        var currDataSet: DataSet? = null
        // A tap on a point selects it per dataset only when there is more than one dataset; a
        // single-dataset chart falls through to the branch below.
        if (chart.data.dataSets.size > 1 && isEntryMatchedWithIndicator) {

            // This side is for when user tapped on the data point
            currDataSet = chart.data.getDataSetForEntry(entry)

            // Tapping the already selected entry of the already selected dataset again clears the
            // selection; a different entry in that dataset replaces it.
            if (currDataSet == chart.lastSelectedDataSet) {
                if (chart.lastSelectedEntries?.firstOrNull() == entry) {
                    chart.lastSelectedDataSet = null
                    chart.selectEntry(null)
                } else {
                    chart.lastSelectedDataSet = currDataSet
                    chart.selectEntry(listOf(entry))
                }
            } else {
                //Clearing previous highlight and selecting new entry
                chart.lastSelectedDataSet = currDataSet
                chart.selectEntry(listOf(entry))
            }

        }

        // Reached for taps away from any point, and for point taps on a chart with a single
        // dataset.
        if (currDataSet == null) {

            // This side is for when user tapped on anywhere except data point in the chart
            chart.lastSelectedDataSet = null

            val highlights = ArrayList<Entry>()

            // On a single-dataset chart, a tap on the point selects just that entry and records
            // its dataset.
            if (isEntryMatchedWithIndicator) {
                chart.lastSelectedDataSet = chart.data.getDataSetForEntry(entry)
                highlights.add(entry)
            } else {
                //Highlight the entries according to its visible datasets
                TextUtils2.chartDataSetIterator(chart).forEach {
                    val dataSet = it as DataSet
                    if (dataSet.isVisible) {
                        val visibleEntries = dataSet.getVisibleEntriesForXValue(entry.x)
                        highlights.addAll(visibleEntries)
                    }
                }
            }

            // Highlight current entries
            chart.highlightShapes.clear()
            // If the new highlight list equals the current selection, the tap toggles the
            // selection off instead.
            if (chart.lastSelectedEntries != null && chart.lastSelectedEntries == highlights) {
                chart.lastSelectedDataSet = null
                chart.selectEntry(null)
            } else {
                chart.selectEntry(highlights)
            }
        }
        chart.plotAffected()
        chart.invalidate()
    }

    companion object {
        /**
         * Converts the touch to data coordinates, swapping screen axes on rotated charts, then
         * returns the nearest entry. Non-data datasets defer to related datasets with the same
         * parent.
         */
        fun getSelectedEntryInShape(chartBase: ZChart, shapeData: DataSet, me: MotionEvent): Entry {
            val axis = shapeData.axisIndex

            val values = DoubleArray(2)
            if (chartBase.isRotated) {
                values[0] = chartBase.commonTransformer.getValueForPixel(me.y, chartBase.xTransformer)
                values[1] = chartBase.commonTransformer.getValueForPixel(me.x, chartBase.getYTransformer(axis))
            } else {
                values[0] = chartBase.commonTransformer.getValueForPixel(me.x, chartBase.xTransformer)
                values[1] = chartBase.commonTransformer.getValueForPixel(me.y, chartBase.getYTransformer(axis))
            }

            if (!shapeData.isData) {
                val chartData = chartBase.data
                val sameParentDs = chartData.getDatasetsForSameParent(shapeData)
                val entry: Entry? = when {
                    shapeData.getInfoType() == ForecastInfo -> {
                        val selectedEntry = shapeData.getEntryForXValue(values[0], values[1])
                        val priorIndex = shapeData.forecastPriorIndex
                        // If the nearest forecast entry sits at forecastPriorIndex, the actual
                        // series' entry at that position is reported instead.
                        if (priorIndex == shapeData.getEntryIndex(selectedEntry)) {
                            sameParentDs[ActualInfo]?.getEntryForXValue(values[0], values[1])
                        } else {
                            selectedEntry
                        }
                    }

                    shapeData.getInfoType() == ForecastRangeInfo -> {
                        // Range datasets report the entry from the forecast series.
                        sameParentDs[ForecastInfo]?.getEntryForXValue(values[0], values[1])
                    }

                    else -> {
                        val actualEntry = sameParentDs[ActualInfo]?.getEntryForXValue(values[0], values[1])
                        val forecastEntry = sameParentDs[ForecastInfo]?.getEntryForXValue(values[0], values[1])
                        // If either series is missing an entry, the actual entry (possibly null)
                        // is used. Otherwise the entry nearer in x wins, with ties going to
                        // actual; a touch at x 4.6 with actual at 4 and forecast at 5 gives 0.6
                        // against 0.4, so forecast is chosen.
                        if (actualEntry == null || forecastEntry == null) {
                            actualEntry
                        } else if (abs(actualEntry.x - values[0]) <= abs(forecastEntry.x - values[0])) {
                            actualEntry
                        } else {
                            forecastEntry
                        }
                    }

                }
                // Falls back to the shape's own dataset when no related entry was found.
                return entry ?: shapeData.getEntryForXValue(values[0], values[1])
            }
            return shapeData.getEntryForXValue(values[0], values[1])
        }
    }
}
