/*
 * Drives bubble-pie selection during a long-press gesture: it finds the touched arc and keeps the
 * chart's selected entries in step as the finger moves. On BEGIN it selects every entry that
 * shares the touched entry's x value and records the start point. On UPDATE it compares how far
 * the finger has moved from that point against a density-scaled threshold, which locks the gesture
 * into either x-selection or data-set mode. The private fields carry this gesture state between
 * calls, so BEGIN must come before UPDATE for the start point and mode flags to mean anything.
 * Each selection change is followed by plotAffected and invalidate so the chart redraws.
 */
package com.zoho.dashboards.Handlers.BubblePie

import android.content.res.Resources
import android.graphics.Point
import android.view.MotionEvent
import com.zoho.charts.model.data.Entry
import com.zoho.charts.plot.charts.ZChart
import com.zoho.charts.plot.handlers.ChartEventHandler
import com.zoho.charts.plot.listener.GestureState
import com.zoho.charts.plot.recognizer.EventRecognizer
import com.zoho.charts.shape.ArcShape
import com.zoho.charts.shape.IShape
import com.zoho.dashboards.Handlers.combinationChart.CombinationChartHelper
import com.zoho.dashboards.common.TooltipUtils
import kotlin.math.abs
import kotlin.math.sqrt

class BubblePieLongPressHandler(isComboType: Boolean) : ChartEventHandler {
    /**
     * Touch point recorded at BEGIN; UPDATE measures drift from here, using 0 for each axis if
     * BEGIN was never seen.
     */
    private var startLoc: Point? = null
    /**
     * Entry whose selection was last applied; UPDATE does nothing while the finger stays on it,
     * and clearing it forces the next update to select again.
     */
    private var prevEntry: Entry? = null
    private var xSelectionMode = false
    private var dataSetSelectionMode = false
    private var singleDataSetSelection = false

    override fun execute(me: MotionEvent, shape: IShape?, chart: ZChart, recognizer: EventRecognizer?) {
        var shape = shape
        // When the event did not land directly on an arc, a hit test at the touch coordinates is
        // tried, so a press near a bubble can still resolve to one.
        if (shape !is ArcShape) {
            shape = CombinationChartHelper.getBubbleScatterEntry(Point(me.x.toInt(), me.y.toInt()), chart, true).iShape
        }
        if (shape is ArcShape) {
            val entry = shape.getData()
            if (entry !is Entry) {
                return
            }
            var selectedEntries = ArrayList<Entry>()
            val currentPoint = Point(me.x.toInt(), me.y.toInt())
            when (recognizer?.state) {
                GestureState.BEGIN -> {
                    startLoc = currentPoint
                    xSelectionMode = false
                    dataSetSelectionMode = false
                    singleDataSetSelection = false
                    // Both branches select the same x-group; an existing selection only makes the
                    // gesture start already locked in x-selection mode, which skips the direction
                    // test in UPDATE.
                    if (chart.lastSelectedEntries != null) {
                        xSelectionMode = true
                        selectedEntries.addAll(chart.getEntriesForX(entry.x))
                    } else {
                        selectedEntries.addAll(chart.getEntriesForX(entry.x))
                    }
                    if (!selectedEntries.isEmpty()) {
                        chart.selectEntry(selectedEntries)
                        prevEntry = entry
                    }
                    chart.plotAffected()
                    chart.invalidate()
                }

                GestureState.UPDATE -> {
                    if (!singleDataSetSelection && !xSelectionMode && !dataSetSelectionMode) {
                        // The threshold is ten dip converted to pixels. At density 2.75 that is
                        // 27.5 px, so a drift of 30 px along x locks x mode, while 20 px along x
                        // with 30 px along y locks data-set mode. The x test runs first, so it
                        // wins when both axes pass the threshold.
                        val dipValue = Resources.getSystem().displayMetrics.density * 10.0
                        if (abs((startLoc?.x ?: 0) - currentPoint.x) > dipValue) {
                            xSelectionMode = true
                            prevEntry = null
                        } else if (abs((startLoc?.y ?: 0) - currentPoint.y) > dipValue) {
                            dataSetSelectionMode = true
                            prevEntry = null
                        }
                    }
                    // Work is done only when the finger has moved onto a different entry than the
                    // one last applied.
                    if (prevEntry != entry) {
                        if (singleDataSetSelection) {
                            if (chart.data.getDataSetForEntry(entry) != chart.lastSelectedDataSet) {
                                val selectedEntries2 = chart.getEntriesForX(entry.x)
                                var minDistance: Double? = null
                                val touchPoint = Point(me.x.toInt(), me.y.toInt())
                                for (entry1 in selectedEntries2) {
                                    if (chart.data.getDataSetForEntry(entry1) != chart.lastSelectedDataSet) {
                                        continue
                                    }
                                    val point = TooltipUtils.getPoint(chart, entry1)
                                    val distance = distance(point, touchPoint)
                                    if (minDistance == null) {
                                        minDistance = distance
                                    }
                                    if (distance <= minDistance) {
                                        minDistance = distance
                                        selectedEntries = arrayListOf(entry1)
                                    }
                                }
                            } else selectedEntries.add(entry)
                        } else if (xSelectionMode) {
                            // In x mode the selection changes only when the new entry has a
                            // different x value; the stored data set is cleared so the selection
                            // covers every data set at that x.
                            if (prevEntry?.x != entry.x) {
                                chart.lastSelectedDataSet = null
                                selectedEntries.addAll(chart.getEntriesForX(entry.x))
                            }
                        } else return

                        // This point is reached only after a selection branch above has run; in
                        // data-set mode, or before any mode is locked, the update has already
                        // returned and the selection is unchanged. An empty list, as when the x
                        // value has not changed, keeps the current selection and prevEntry but
                        // still redraws.
                        if (!selectedEntries.isEmpty()) {
                            chart.selectEntry(selectedEntries)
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

    /**
     * Euclidean distance in pixels between two points; for example (0,0) and (3,4) give 5.0. The
     * squares are summed as Int before the conversion to Double.
     */
    private fun distance(first: Point, second: Point): Double {
        val x = first.x - second.x
        val y = first.y - second.y
        return sqrt((x * x + y * y).toDouble())
    }
}
