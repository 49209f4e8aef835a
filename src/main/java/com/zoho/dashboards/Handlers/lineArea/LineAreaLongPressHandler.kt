/*
 * Turns a long press on a line or area chart, and the drag that follows it, into entry selections
 * on the chart. On each event, execute finds the touched path shape and asks
 * LineAreaTapHandler.getSelectedEntryInShape for the entry under the finger. BEGIN resets the drag
 * modes and makes a first selection, shaped by the chart's lastSelectedDataSet and
 * lastSelectedEntries from earlier taps. UPDATE then settles into one drag mode and reselects only
 * when the entry under the finger changes. The mode flags, start point and prevEntry carry over
 * between calls until the next BEGIN.
 */
package com.zoho.dashboards.Handlers.lineArea

import android.content.res.Resources
import android.graphics.Point
import android.view.MotionEvent

import com.zoho.charts.model.data.Entry
import com.zoho.charts.plot.charts.ZChart
import com.zoho.charts.plot.handlers.ChartEventHandler
import com.zoho.charts.plot.listener.GestureState
import com.zoho.charts.plot.recognizer.EventRecognizer
import com.zoho.charts.plot.recognizer.LongPressEventRecognizer
import com.zoho.charts.shape.DataPathShape
import com.zoho.charts.shape.IShape
import com.zoho.dashboards.Handlers.combinationChart.CombinationChartHelper
import com.zoho.dashboards.Handlers.common.DashboardInteractionHelper
import com.zoho.dashboards.common.ChartUtils
import com.zoho.dashboards.common.TooltipUtils
import com.zoho.dashboards.common.dataSetInfo
import com.zoho.dashboards.common.isDataOrForecast
import com.zoho.dashboards.dataModals.DashboardsChartType

import kotlin.math.abs
import kotlin.math.sqrt

class LineAreaLongPressHandler(
    private val isComboChart: Boolean = false
) : ChartEventHandler {

    /**
     * Recomputed on every event. It stays null when neither the generic lookup nor, on combo
     * charts, the combination-chart helper finds a path shape, and then execute changes nothing.
     */
    var selectedShape: DataPathShape? = null

    /**
     * Entry behind the last selection. UPDATE reselects only when the entry under the finger
     * differs from it, so setting it to null forces the next UPDATE to reselect.
     */
    private var prevEntry: Entry? = null
    private var startLoc: Point? = null
    /**
     * These three flags never hold true together. Single data set mode is fixed at BEGIN, while
     * the x and data set modes can also be entered later by UPDATE, but only while all three are
     * false.
     */
    private var singleDataSetSelection = false
    private var xSelectionMode = false
    private var dataSetSelectionMode = false
    var selectedEntries: List<Entry> =
        mutableListOf()

    override fun execute(e: MotionEvent, shape: IShape?, chart: ZChart, recognizer: EventRecognizer) {
        val longRec = recognizer as? LongPressEventRecognizer
        val rawShape = DashboardInteractionHelper.getShapeForAllSets(chart, e, shape)
        selectedShape = rawShape as? DataPathShape
        if (selectedShape == null && isComboChart) {
            // When the generic lookup gives no path shape on a combo chart, the line or area path
            // is resolved from the raw pixel location instead.
            selectedShape = CombinationChartHelper.getLineAreaEntry(Point(e.x.toInt(), e.y.toInt()), chart, DashboardsChartType.hasLineChartFirst(ChartUtils.getComboChartSelectedCharts())).dataPathShape
        }
        if (selectedShape != null) {
            val selectedEntryInShape = LineAreaTapHandler.getSelectedEntryInShape(chart, selectedShape!!, e)
            // Entries beyond the visible axis minimum or maximum are ignored. Entries exactly on
            // either edge count as in bounds. The event then changes no state.
            if(isNotInBound(chart,selectedEntryInShape)){
                return
            }
            // Built fresh for each event. If it stays empty, the chart's selection is left as it
            // was.
            var selectedEntries =  mutableListOf<Entry>()
            val loc = Point(e.x.toInt(), e.y.toInt())

            // A recognizer that is not a long-press recognizer gives a null state, which falls to
            // the empty else branch.
            when (longRec?.state) {
                GestureState.BEGIN -> {
                    startLoc = loc
                    xSelectionMode = false
                    dataSetSelectionMode =
                        false
                    singleDataSetSelection = false
                    // A data set that is already selected keeps this gesture on that series.
                    if (chart.lastSelectedDataSet != null) {
                        singleDataSetSelection = true
                        // When the finger lands on another series, this gathers the entries at the
                        // touched x whose data or forecast set is the selected one or shares its
                        // parentSeriesIndex.
                        if (chart.data.getDataSetForEntry(selectedEntryInShape) != chart.lastSelectedDataSet){
                            for (entry in chart.getEntriesForX(selectedEntryInShape.x)) {
                                val datasetFromEntry = chart.data.getDataSetForEntry(entry)
                                if (datasetFromEntry != null && datasetFromEntry.isDataOrForecast()) {

                                    val isSameDataSet =
                                        datasetFromEntry.dataSetInfo?.parentSeriesIndex == chart.lastSelectedDataSet?.dataSetInfo?.parentSeriesIndex
                                    if (chart.data.getDataSetForEntry(entry) == chart.lastSelectedDataSet || isSameDataSet) {
                                        selectedEntries.add(entry)
                                    }
                                }
                            }
                        }else{
                            selectedEntries.add(selectedEntryInShape)
                        }

                    } else {
                        // Both branches select every entry at the touched x. An existing selection
                        // also starts the drag in x selection mode at once.
                        if (chart.lastSelectedEntries != null ) {
                            xSelectionMode = true
                            selectedEntries.addAll(chart.getEntriesForX(selectedEntryInShape.x))
                        } else {
                            selectedEntries.addAll(chart.getEntriesForX(selectedEntryInShape.x))
                        }
                    }
                    if (selectedEntries.isNotEmpty()) {
                        chart.selectEntry(selectedEntries)
                        prevEntry = selectedEntryInShape
                    }
                    chart.plotAffected()
                    chart.invalidate()
                }
                GestureState.UPDATE -> {
                    // Once the finger has moved more than 10dp, lock the drag to x or data set selection
                    if (!singleDataSetSelection && !xSelectionMode && !dataSetSelectionMode) {
                        // Example: at density 2.0 the threshold is 20 px. A move of 25 px in x and
                        // 30 px in y enters x selection mode, because x is tested first. A null
                        // startLoc is treated as 0.
                        val threshold = Resources.getSystem().displayMetrics.density * 10.0
                        if (abs((startLoc?.x ?: 0) - loc.x) > threshold) {
                            xSelectionMode = true
                            prevEntry = null
                        }
                        else if (abs((startLoc?.y ?: 0) - loc.y) > threshold) {
                            dataSetSelectionMode = true
                            prevEntry = null
                        }
                    }

                    // Nothing is done while the finger stays on the same entry. The prevEntry
                    // reset above makes a newly chosen mode reselect at once.
                    if (prevEntry != selectedEntryInShape) {
                        if (singleDataSetSelection) {
                            val currentDataSet = chart.data.getDataSetForEntry(selectedEntryInShape)
                            val currentDataSetIndex = currentDataSet?.dataSetInfo?.parentSeriesIndex
                            val isSameDataSetForestCast =
                                currentDataSetIndex == chart.lastSelectedDataSet?.dataSetInfo?.parentSeriesIndex
                            // Moving onto another set of the same parent series makes that set the
                            // selected one, so the selection follows it.
                            if(isSameDataSetForestCast){
                                chart.lastSelectedDataSet= currentDataSet
                            }
                            // Still on a different series, so this picks, among the selected
                            // series' entries at this x, the one whose plotted point is nearest
                            // the finger. On equal distances the later entry wins because of <=.
                            if (currentDataSet != chart.lastSelectedDataSet) {
                                // Pick the entry of the selected series that lies closest to the touch point
                                var minDistance: Double? =  null
                                val loc = Point(e.x.toInt(), e.y.toInt())
                                var iterator = chart.getEntriesForX(selectedEntryInShape.x)
                                for (loopEntry in iterator) {
                                    val dataSet = chart.data.getDataSetForEntry(loopEntry)
                                    if(dataSet != null && dataSet.isDataOrForecast()) {
                                        val isDatasetForestCast =
                                            dataSet.dataSetInfo?.parentSeriesIndex == chart.lastSelectedDataSet?.dataSetInfo?.parentSeriesIndex
                                        if (dataSet == chart.lastSelectedDataSet || isDatasetForestCast) {
                                            val currentDistance = distance(
                                                TooltipUtils.getPoint(
                                                    chart,
                                                    loopEntry
                                                ), loc
                                            )
                                            if (minDistance == null) {
                                                minDistance = currentDistance
                                            }
                                            if (currentDistance <= minDistance) {
                                                minDistance = currentDistance
                                                selectedEntries  = mutableListOf(loopEntry)
                                            }
                                        }
                                    }
                                }
                            } else {
                                selectedEntries.add(selectedEntryInShape)
                            }

                        } else if (xSelectionMode) {
                            // Reselects only when x changes. Otherwise the list stays empty and
                            // only the redraw runs. Clearing the data set choice selects the whole
                            // column.
                            if(prevEntry?.x != selectedEntryInShape.x) {
                                chart.lastSelectedDataSet = null
                                selectedEntries.addAll(chart.getEntriesForX(selectedEntryInShape.x))
                            }
                        } else {
                            // Data set mode follows the finger across series and makes each
                            // touched entry's set the selected one.
                            if (dataSetSelectionMode) {
                                chart.lastSelectedDataSet = chart.data.getDataSetForEntry(selectedEntryInShape)
                                selectedEntries.add(selectedEntryInShape)
                            } else {
                                // No mode yet, because the finger has not passed the threshold:
                                // the selection is kept and the redraw is skipped.
                                return
                            }
                        }
                        if (selectedEntries.isNotEmpty()) {
                            chart.selectEntry(selectedEntries)
                            prevEntry = selectedEntryInShape
                        }
                        chart.plotAffected()
                        chart.invalidate()
                    }
                }
                // The selection stays on the chart, and the next BEGIN resets the mode flags.
                GestureState.END -> {
                }
                else -> {}
            }
        }
    }

    private fun isNotInBound(chart: ZChart, entry: Entry): Boolean {
        return entry.x < chart.xAxis.currentAxisMin || entry.x > chart.xAxis.currentAxisMax
    }

    /**
     * Pixel distance between two points; for example, from (0, 0) to (3, 4) it is 5.0.
     */
    private fun distance(from: Point, to: Point): Double {
        val dx = from.x - to.x
        val dy = from.y - to.y
        return sqrt((dx * dx + dy * dy).toDouble())
    }
}
