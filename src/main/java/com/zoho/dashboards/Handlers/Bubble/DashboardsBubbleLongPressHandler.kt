/*
 * Handles a long press and drag on bubble charts by turning it into entry selection. The pressed
 * marker comes from the event's shape or, failing that, from the nearest bubble or scatter marker
 * to the touch point. On begin, the handler resets its modes and picks a starting selection from
 * the chart's selected data set and entries. On update, it locks into one selection mode and then
 * reselects whenever the finger reaches a new entry. The modes, start point and previous entry
 * persist between calls, so a begin must come before the updates of the same gesture.
 */
package com.zoho.dashboards.Handlers.Bubble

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
import com.zoho.dashboards.common.TooltipUtils
import kotlin.math.abs
import kotlin.math.sqrt

class DashboardsBubbleLongPressHandler(private val isComboChart: Boolean = false) : ChartEventHandler {

    /**
     * Touch point recorded on begin; updates measure drift from it, and 0 is used in place of a
     * null point.
     */
    private var startLoc: Point? = null
    /**
     * Entry selected by the last begin or update step; updates skip all work while the finger
     * stays on it, and clearing it forces the next update to reselect.
     */
    private var prevEntry: Entry? = null
    /**
     * At most one mode is set per gesture: x mode selects every entry sharing an x value, data set
     * mode selects single entries and makes their data set the selected one, and single data set
     * mode keeps the selection inside the already selected data set.
     */
    private var xSelectionMode = false
    private var dataSetSelectionMode = false
    private var singleDataSetSelection = false

    private var xDist = 0f
    private var yDist = 0f
    private var startX: Float = 0f
    private var startY: Float = 0f

    /**
     * Euclidean pixel distance, used to rank candidate entries against the touch point.
     */
    private fun distance(p1: Point, p2: Point): Double {
        val dx = p1.x - p2.x
        val dy = p1.y - p2.y
        return sqrt((dx * dx + dy * dy).toDouble())
    }

    @Suppress("DEPRECATION")

    override fun execute(me: MotionEvent, shape: IShape?, chart: ZChart, recognizer: EventRecognizer?) {
        var closestShape = shape as? MarkerShape
        if(closestShape == null){
            val point = Point(me.x.toInt(), me.y.toInt())
            // The lookup works from the raw touch point, so a press that misses every bubble can
            // still resolve to a nearby one.
            closestShape = CombinationChartHelper.getBubbleScatterEntry(point, chart, true).iShape as? MarkerShape
        }

        val entry = closestShape?.data as? Entry
        if (closestShape != null && entry != null) {

            var entryList = ArrayList<Entry>()
            val point = Point(me.x.toInt(), me.y.toInt())

            when(recognizer?.state){
                GestureState.BEGIN->{
                    startLoc = point
                    xSelectionMode = false
                    dataSetSelectionMode = false
                    singleDataSetSelection = false

                    // With no data set selected, begin selects every entry at the pressed x; if
                    // entries were already selected, x mode is also locked in at once, so the drag
                    // keeps selecting whole columns.
                    if (chart.lastSelectedDataSet == null) {
                        if (chart.lastSelectedEntries != null) {
                            xSelectionMode = true
                            entryList.addAll(chart.getEntriesForX(entry.x))
                        } else entryList.addAll(chart.getEntriesForX(entry.x))
                    } else {
                        // With a data set selected, the selection stays inside it: if the pressed
                        // bubble belongs to another data set, the entries of the selected data set
                        // at the same x are taken instead.
                        singleDataSetSelection = true
                        if (chart.data.getDataSetForEntry(entry) != chart.lastSelectedDataSet) {
                            val entryForX = chart.getEntriesForX(entry.x)
                            for (e in entryForX) {
                                if (chart.data.getDataSetForEntry(e) == chart.lastSelectedDataSet) entryList.add(
                                    e
                                )
                            }
                        } else entryList.add(entry)
                    }

                    // prevEntry is set only when something was selected, so an empty list leaves
                    // the next update free to retry.
                    if (entryList.isNotEmpty()) {
                        chart.selectEntry(entryList)
                        prevEntry = entry
                    }
                    chart.plotAffected()
                    chart.invalidate()                    }
                GestureState.UPDATE->{
                    // The threshold is 10 density-independent pixels, so on a density-3 display it
                    // is 30 px: a horizontal move of 31 px picks x mode, and a vertical move
                    // counts only if the horizontal drift stayed within the threshold.
                    val threshold = 10
                    if (!singleDataSetSelection && !xSelectionMode && !dataSetSelectionMode) {
                        val pixelThreshold = threshold * Resources.getSystem().displayMetrics.density.toDouble()
                        if (abs((startLoc?.x ?: 0) - point.x) > pixelThreshold) {
                            xSelectionMode = true
                            // Clearing prevEntry makes the check below reselect even while the
                            // finger is still on the entry pressed at begin.
                            prevEntry = null
                        } else if (abs((startLoc?.y ?: 0) - point.y) > pixelThreshold) {
                            dataSetSelectionMode = true
                            prevEntry = null
                        }
                    }

                    if (prevEntry != entry) {
                        if (singleDataSetSelection) {
                            if (chart.data.getDataSetForEntry(entry) != chart.lastSelectedDataSet) {
                                val entryForX = chart.getEntriesForX(entry.x)
                                val point1 = Point(me.x.toInt(), me.y.toInt())
                                var distance:Double? = null
                                // Keep only the entry of the selected data set that lies closest to the touch point
                                for (e in entryForX) {
                                    if (chart.data.getDataSetForEntry(e) == chart.lastSelectedDataSet) {
                                        val tempDist = distance(TooltipUtils.getPoint(chart, e), point1)
                                        if (distance == null) {
                                            distance = tempDist
                                        }
                                        // Ties go to the later entry, because an equal distance
                                        // still replaces the current choice.
                                        if (tempDist <= distance) {
                                            distance = tempDist
                                            entryList = arrayListOf(e)
                                        }
                                    }
                                }
                            } else {
                                entryList.add(entry)
                            }
                        } else if (xSelectionMode) {
                            // Reselection happens only when the column changes; otherwise the list
                            // stays empty and the current selection is kept, though the chart
                            // still redraws.
                            if (prevEntry?.x != entry.x) {
                                chart.lastSelectedDataSet = null
                                val entryForX = chart.getEntriesForX(entry.x)
                                entryList.addAll(entryForX)
                            }
                        } else if (dataSetSelectionMode) {
                            // The selected data set is replaced by the one under the finger, so
                            // moving onto another series switches to it.
                            chart.lastSelectedDataSet = chart.data.getDataSetForEntry(entry)
                            entryList.add(entry)
                        } else {
                            // No mode has been chosen yet because the drag is still within the
                            // threshold, so nothing changes and the chart does not redraw.
                            return
                        }

                        if (entryList.isNotEmpty()) {
                            chart.selectEntry(entryList)
                            prevEntry = entry
                        }

                        chart.plotAffected()
                        chart.invalidate()

                    }
                }
                else->{

                }
            }

        }

    }
}
