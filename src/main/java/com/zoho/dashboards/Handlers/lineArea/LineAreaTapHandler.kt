/*
 * Handles taps on line and area charts and maps a touch to a data entry. The companion function
 * turns the touch pixel into data values and picks an entry, sending forecast and confidence
 * shapes to related sets of the same parent series; the long-press handler uses it too. execute
 * places that entry back on screen and checks whether the tap fell within 8dp of it. It then
 * selects that one entry and records its data set in chart.lastSelectedDataSet, or selects every
 * visible entry at the tapped x. A tap that would repeat the current selection clears it instead.
 */
package com.zoho.dashboards.Handlers.lineArea

import android.content.res.Resources
import android.view.MotionEvent

import com.zoho.charts.model.data.DataSet
import com.zoho.charts.model.data.Entry
import com.zoho.charts.plot.charts.ZChart
import com.zoho.charts.plot.handlers.ChartEventHandler
import com.zoho.charts.plot.recognizer.EventRecognizer
import com.zoho.charts.shape.DataAbstractShape
import com.zoho.charts.shape.DataPathShape
import com.zoho.charts.shape.IShape
import com.zoho.dashboards.Handlers.common.DashboardInteractionHelper
import com.zoho.dashboards.common.getDatasetsForSameParent
import com.zoho.dashboards.common.forecastPriorIndex
import com.zoho.dashboards.common.infoType
import com.zoho.dashboards.common.isData
import com.zoho.dashboards.dataModals.ZDDataSetInfo

import java.util.LinkedHashMap

import kotlin.math.abs


class LineAreaTapHandler(private val isStackedChart : Boolean=false) : ChartEventHandler {

    companion object {
        fun getSelectedEntryInShape(chartBase: ZChart, pathShape : DataPathShape, me: MotionEvent): Entry {
            val shapeDataSet = pathShape.data as DataSet
            val axisIndex: Int = shapeDataSet.axisIndex
            val vals = DoubleArray(2)
            // Rotated charts run x along the vertical axis, so touch y gives the x value. vals
            // holds the x value, then the y value on the shape's own axis, both in data units.
            if (chartBase.isRotated) {
                vals[0] = chartBase.getCommonTransformer()
                    .getValueForPixel(me.y, chartBase.getXTransformer())
                vals[1] = chartBase.getCommonTransformer()
                    .getValueForPixel(me.x, chartBase.getYTransformer(axisIndex))
            } else {
                vals[0] = chartBase.getCommonTransformer()
                    .getValueForPixel(me.x, chartBase.getXTransformer())
                vals[1] = chartBase.getCommonTransformer()
                    .getValueForPixel(
                        me.y,
                        chartBase.getYTransformer(axisIndex)
                    )
            }

            // Plain data sets resolve directly. Other types look through the sets of the same
            // parent series, keyed by info type.
            var entry: Entry?
            if (shapeDataSet.isData())
                entry = shapeDataSet.getEntryForXValue(vals[0], vals[1])
            else {
                val dataSetMap: Map<ZDDataSetInfo.Type?, DataSet> =
                    chartBase.data.getDatasetsForSameParent(shapeDataSet)

                // A forecast-confidence shape resolves to the entry of the forecast set of the
                // same parent.
                if (shapeDataSet.infoType == ZDDataSetInfo.Type.ForecastConfidence) {
                    val forecastDataSet = dataSetMap[ZDDataSetInfo.Type.Forecast]
                    entry =
                        if (forecastDataSet != null) forecastDataSet.getEntryForXValue(
                            vals[0],
                            vals[1]
                        ) else null
                } else if (shapeDataSet.infoType == ZDDataSetInfo.Type.Forecast) {
                    entry = shapeDataSet.getEntryForXValue(vals[0], vals[1])
                    val priorIndexForForecast = shapeDataSet.forecastPriorIndex

                    // At the forecast's prior index, take the entry of the actual data set
                    if (priorIndexForForecast != null && priorIndexForForecast == shapeDataSet.getEntryIndex(entry)) {
                        val dataSet = dataSetMap[ZDDataSetInfo.Type.Actual]
                        entry = if (dataSet != null) dataSet.getEntryForXValue(
                            vals[0],
                            vals[1]
                        ) else null
                    }
                } else {
                    // Any other type compares the nearest actual and forecast entries.
                    val dataSet = dataSetMap[ZDDataSetInfo.Type.Actual]
                    val actualEntry =
                        if (dataSet != null) dataSet.getEntryForXValue(vals[0], vals[1]) else null

                    val dataSet1 = dataSetMap[ZDDataSetInfo.Type.Forecast]
                    val forecastEntry =
                        if (dataSet1 != null) dataSet1.getEntryForXValue(vals[0], vals[1]) else null

                    // Take whichever of the actual and forecast entries lies closest in x
                    if (actualEntry != null && forecastEntry != null) {
                        var resEntry = listOf(actualEntry, forecastEntry).first()
                        var minDiff = abs(resEntry.getX() - vals[0])

                        for (item in listOf(actualEntry, forecastEntry)) {
                            val diff = abs(item.getX() - vals[0])
                            // Strict > keeps the actual entry on a tie. Example: a touch x value
                            // of 4.6, with actual at 4 and forecast at 5, gives differences of 0.6
                            // and 0.4, so the forecast entry wins.
                            if (minDiff > diff) {
                                minDiff = diff
                                resEntry = item
                            }
                        }
                        entry = resEntry
                    } else {
                        // With either side missing, the actual entry is used even when it is null.
                        entry = actualEntry
                    }
                }
            }
            // If no related set gave an entry, this falls back to the nearest entry of the shape's
            // own set.
            return entry ?: shapeDataSet.getEntryForXValue(vals[0], vals[1])
        }
    }
    override fun execute(
        me: MotionEvent,
        shape: IShape?,
        chart: ZChart,
        recognizer: EventRecognizer?
    ) {
        // No shape under the touch ends the tap. A shape that is not a data path shape makes the
        // casts below throw a ClassCastException.
        val rawShape = DashboardInteractionHelper.getShapeForAllSets(chart, me, shape) ?: return
        val rowShape = (rawShape as DataAbstractShape)
        val shapeDataSet = (rowShape.data as DataSet)
        val axisIndex: Int = shapeDataSet.axisIndex
        val selectedEntryInShape = getSelectedEntryInShape(chart, rowShape as DataPathShape, me)
        val selectedX: Float =  chart.getCommonTransformer()
            .getPixelForValue(selectedEntryInShape.x , chart.getXTransformer())
        var selectedY: Float
        if(isStackedChart) {
            // Stacked charts take the y pixel from the final stacked values
            val datasetIndex = chart.data.getIndexOfDataSet(shapeDataSet)
            val entryIndex = chart.data.getDataSetForEntry(selectedEntryInShape).getEntryIndex(selectedEntryInShape)
            val yTransformer = chart.getYTransformer(axisIndex)
            val map = chart.finalYDataValues[axisIndex]
            val entries =  (map!![datasetIndex] as LinkedHashMap<Any, Any>)
            val pixels = entries[entryIndex] as DoubleArray
            selectedY = yTransformer.getPixelForValue(pixels[1])
        } else {
            selectedY= chart.getCommonTransformer()
                .getPixelForValue(selectedEntryInShape.y , chart.getYTransformer(axisIndex))
        }

        // The tap counts as on the point when it lies within 8dp of it along both axes, a square
        // box. At density 3.0 that is 24 px each way. Rotated charts compare touch y with the
        // entry's x pixel.
        val diff = 8.0 * Resources.getSystem().displayMetrics.density
        val weHoveringPoint = if (chart.isRotated)
            (abs((me.y - selectedX)) <= diff && abs((me.x.toDouble() - selectedY)) <= diff)
        else
            (abs((me.x - selectedX)) <= diff && abs((me.y.toDouble() - selectedY)) <= diff)

        var selectedDataSet : DataSet? = null
            // With several data sets, a tap on a point selects only that entry and records its
            // set. Tapping again on the first selected entry of that set clears both. Every branch
            // sets selectedDataSet, so the block below is skipped.
            if (chart.data.dataSets.size > 1 && weHoveringPoint) {
                if (chart.data.getDataSetForEntry(selectedEntryInShape) == chart.lastSelectedDataSet) {
                    if (chart.lastSelectedEntries?.getOrNull(0) == selectedEntryInShape) {
                        selectedDataSet=(chart.data.getDataSetForEntry(selectedEntryInShape))
                        chart.lastSelectedDataSet = null
                        chart.selectEntry(null)
                    } else {
                        selectedDataSet=(chart.data.getDataSetForEntry(selectedEntryInShape))
                        chart.lastSelectedDataSet = selectedDataSet
                        chart.selectEntry(listOf(selectedEntryInShape))
                    }
                } else {
                    selectedDataSet=(chart.data.getDataSetForEntry(selectedEntryInShape))
                    chart.lastSelectedDataSet = selectedDataSet
                    chart.selectEntry(listOf(selectedEntryInShape))
                }
            }

            if (selectedDataSet == null) {
                // No single data set was picked: select the hovered entry, or all visible entries at this x
                if (chart.lastSelectedDataSet != null) {
                    chart.lastSelectedDataSet = null
                }

                // Reached with one data set or a tap off the point. It collects the hovered entry,
                // or every visible set's visible entries at the tapped x.
                val dataSets = arrayListOf<Entry>()
                if (weHoveringPoint) {
                    chart.lastSelectedDataSet = chart.data.getDataSetForEntry(selectedEntryInShape)
                    dataSets.add(selectedEntryInShape)
                } else {
                    chart.data.dataSets.forEach { dataSet ->
                        if (dataSet.isVisible)
                            dataSets += dataSet.getVisibleEntriesForXValue(
                                selectedEntryInShape.getX()
                            )
                    }
                }
                // A selection equal to the previous one counts as a repeat tap and clears both the
                // selection and the data set choice.
                chart.highlightShapes.clear()
                if(chart.lastSelectedEntries != null && chart.lastSelectedEntries == dataSets) {
                    chart.lastSelectedDataSet = null
                    chart.selectEntry(null)
                }else {
                    chart.selectEntry(dataSets)
                }
            }
        // The redraw runs after every tap that found a shape, whichever branch was taken.
        chart.plotAffected()
        chart.invalidate()
    }
}
