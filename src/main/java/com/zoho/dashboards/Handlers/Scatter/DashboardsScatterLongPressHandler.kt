/*
 * Turns a long-press on a scatter chart, or a combination chart, into highlighted points. The
 * selection is one of three kinds: the column of entries sharing an x value, one dataset's point,
 * or the nearest point of an already selected series. BEGIN resets the per-gesture flags and makes
 * a first selection from the chart's existing lastSelectedDataSet and lastSelectedEntries. UPDATE
 * states pick a mode from the drag direction and reselect only when the entry under the finger
 * changes. Mode and previous entry persist across calls, so one gesture's calls must arrive BEGIN
 * first, then UPDATEs.
 */
package com.zoho.dashboards.Handlers.Scatter

import android.content.res.Resources
import android.graphics.Point
import android.view.MotionEvent

import com.zoho.charts.model.data.Entry
import com.zoho.charts.plot.charts.ZChart
import com.zoho.charts.plot.handlers.ChartEventHandler
import com.zoho.charts.plot.listener.GestureState
import com.zoho.charts.plot.recognizer.EventRecognizer
import com.zoho.charts.shape.IShape
import com.zoho.charts.shape.MarkerShape
import com.zoho.dashboards.Handlers.combinationChart.CombinationChartHelper
import com.zoho.dashboards.Handlers.common.DashboardInteractionHelper
import com.zoho.dashboards.common.TooltipUtils
import com.zoho.dashboards.common.dataSetInfo
import com.zoho.dashboards.common.isDataOrForecast

import kotlin.math.abs
import kotlin.math.sqrt

/**
 * isComboChart enables a fallback that looks up the nearest bubble/scatter entry when the touch
 * does not land on a marker directly.
 */
class DashboardsScatterLongPressHandler(private val isComboChart: Boolean = false) : ChartEventHandler {
    /**
     * Entry selected by the last redraw; UPDATE compares against it to skip work while the finger
     * stays on one point, and clearing it forces the next UPDATE to reselect.
     */
    private var prevEntry: Entry? = null
    /**
     * The three mode flags are reset at each BEGIN; at most one becomes true per gesture, because
     * UPDATE only chooses a drag mode while all are false.
     */
    private var xSelectionMode: Boolean = false
    private var dataSetSelectionMode: Boolean = false
    private var singleDataSetSelection: Boolean = false
    /**
     * Touch point at BEGIN, the origin for the drag-distance test; a null value is treated as 0.
     */
    private var startLoc: Point? = null

    /**
     * Euclidean pixel distance between two screen points, used to find the candidate entry closest
     * to the finger.
     */
    private fun distance(a:Point, b: Point):Double{
        val dx= (a.x - b.x)
        val dy= (a.y - b.y)
        return sqrt((dx*dx+dy*dy).toDouble())
    }

    override fun execute(me: MotionEvent, shape: IShape?, chart: ZChart, recognizer: EventRecognizer?) {
        val curShape = DashboardInteractionHelper.getShapeForAllSets(chart, me, shape)
        var markerShape = curShape as? MarkerShape

        // Combination charts may not report a marker under the touch, so the nearest scatter
        // entry's marker is fetched instead.
        if (curShape !is MarkerShape && isComboChart) {
            val entry = CombinationChartHelper.getBubbleScatterEntry(Point(me.x.toInt(), me.y.toInt()), chart, false).entry
            entry?.let {
                markerShape = chart.getShapeForObject(entry, ZChart.ChartType.SCATTER) as? MarkerShape
            }

        }
        val entry = markerShape?.data as? Entry

        // This reset runs before the marker check, so a press that begins off every marker still
        // clears the previous gesture's mode and entry.
        if (recognizer?.state == GestureState.BEGIN) {
            startLoc = Point(me.x.toInt(), me.y.toInt())
            prevEntry = null
            xSelectionMode = false
            dataSetSelectionMode = false
            singleDataSetSelection = false
        }

        // Without a marker carrying an Entry, the gesture is otherwise ignored for every state.
        if(markerShape!=null && entry!=null){
            var entries = ArrayList<Entry>()
            val location = Point(me.x.toInt(), me.y.toInt())
            when (recognizer?.state) {
                GestureState.BEGIN -> {
                    startLoc = location
                    xSelectionMode = false
                    dataSetSelectionMode = false
                    singleDataSetSelection = false
                    if (chart.lastSelectedDataSet != null) {
                        // only one dataset is currently highlighted
                        singleDataSetSelection = true
                        // Touching another dataset while one is selected keeps the selection on
                        // that series: only data/forecast entries at the same x that belong to the
                        // selected dataset or share its parent series index are chosen.
                        if (chart.data.getDataSetForEntry(entry) != chart.lastSelectedDataSet) {
                            chart.getEntriesForX(entry.x).forEach {
                                val dataSet = chart.data.getDataSetForEntry(it)
                                val isSameSeries =
                                    dataSet?.isDataOrForecast() == true && dataSet.dataSetInfo?.parentSeriesIndex == chart.lastSelectedDataSet?.dataSetInfo?.parentSeriesIndex
                                if (dataSet?.isDataOrForecast() == true && (dataSet == chart.lastSelectedDataSet || isSameSeries)) {
                                    entries.add(it)
                                }
                            }
                        } else {
                            entries.add(entry)
                        }
                    } else if (chart.lastSelectedEntries != null) {
                        // An existing multi-entry selection without a dataset starts the gesture
                        // directly in x mode.
                        xSelectionMode = true
                        // highlight all entries for this X
                        val highlights = chart.getEntriesForX(entry.x)
                        entries.addAll(highlights)
                    } else {
                        // highlight all entries for this X
                        val highlights = chart.getEntriesForX(entry.x)
                        // With no prior selection the x column is shown, but no mode is set, so
                        // the drag direction can still choose one.
                        entries.addAll(highlights)
                    }

                    // The selection is replaced only when something matched, while the chart is
                    // redrawn either way.
                    if (entries.isNotEmpty()) {
                        chart.selectEntry(entries)
                        prevEntry = entry
                    }
                    chart.plotAffected()
                    chart.invalidate()
                }
                GestureState.UPDATE -> {
                    if (!singleDataSetSelection && !xSelectionMode && !dataSetSelectionMode) {
                        // The threshold is 10 dp in pixels; with density 3.0 it is 30 px, so a 31
                        // px horizontal move picks x mode, and vertical movement is tested only
                        // when the horizontal threshold was not crossed.
                        val stable = Resources.getSystem().displayMetrics.density * 10.0
                        if (abs((startLoc?.x ?: 0) - location.x) > stable) {
                            xSelectionMode = true
                            prevEntry = null
                        } else if ((abs((startLoc?.y ?: 0) - location.y) > stable)) {
                            dataSetSelectionMode = true
                            prevEntry = null
                        }
                    }
                    if (prevEntry != entry) {
                        // entry changed, do things to change appearance.
                        if (singleDataSetSelection) {
                            // Sliding onto another dataset with the same parent series index makes
                            // that dataset the selected one.
                            val dataset = chart.data.getDataSetForEntry(entry)
                            val isSameSeries =
                                dataset?.dataSetInfo?.parentSeriesIndex == chart.lastSelectedDataSet?.dataSetInfo?.parentSeriesIndex
                            if (isSameSeries) {
                                chart.lastSelectedDataSet = dataset
                            }

                            // Otherwise the selection snaps to the closest plotted point among
                            // same-x entries of the selected series; because the test is <=, a tie
                            // goes to the later entry, e.g. distances 40, 12, 12 keep the third.
                            if (chart.data.getDataSetForEntry(entry) != chart.lastSelectedDataSet) {
                                val highlights = chart.getEntriesForX(entry.x)
                                val location = Point(me.x.toInt(), me.y.toInt())
                                var dist: Double? = null
                                highlights.forEach {
                                    val d = chart.data.getDataSetForEntry(it)
                                    val isSameSeries =
                                        d?.isDataOrForecast() == true && d.dataSetInfo?.parentSeriesIndex == chart.lastSelectedDataSet?.dataSetInfo?.parentSeriesIndex
                                    if (d?.isDataOrForecast() == true && (d == chart.lastSelectedDataSet || isSameSeries)) {
                                        val entryEnd = TooltipUtils.getPoint(chart, it)
                                        val eDist = distance(entryEnd, location)
                                        dist = dist ?: eDist
                                        if (eDist <= dist!!) {
                                            dist = eDist
                                            entries = arrayListOf(it)
                                        }
                                    }
                                }
                            } else {
                                entries.add(entry)
                            }
                        } else {
                            if (xSelectionMode) {
                                // X mode reselects only when x changes; a different entry at the
                                // same x leaves entries empty, so the selection and prevEntry stay
                                // while the chart still redraws.
                                if (prevEntry?.x != entry.x) {
                                    chart.lastSelectedDataSet = null
                                    // highlight all entries for this X
                                    val highlights = chart.getEntriesForX(entry.x)
                                    entries.addAll(highlights)
                                }
                            } else if (dataSetSelectionMode) {
                                // Dataset mode makes the touched entry's dataset the selected
                                // dataset and highlights only that point.
                                chart.lastSelectedDataSet = chart.data.getDataSetForEntry(entry)
                                entries.add(entry)
                            } else {
                                // No mode has been chosen yet, so the BEGIN selection stays and
                                // nothing is redrawn.
                                return
                            }
                        }
                        if (entries.isNotEmpty()) {
                            chart.selectEntry(entries)
                            prevEntry = entry
                        }
                        chart.plotAffected()
                        chart.invalidate()
                    }
                }
                else -> {}
            }
        }
    }
}
