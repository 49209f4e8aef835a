/*
 * Keeps the chart selection following the finger during a long-press drag over bubble markers. On
 * BEGIN it records the start point, resets the modes and selects entries at the pressed marker's
 * x, or their match in an already selected series. On UPDATE it settles on one mode once the
 * finger has moved far enough, then reselects each time the finger reaches a new entry. The start
 * point, prevEntry and the three mode flags carry state from the BEGIN call to the UPDATE calls of
 * a gesture.
 */
package com.zoho.dashboards.zdfeature.reports.chart.handlers.bubble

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
import com.zoho.dashboards.zdfeature.reports.chart.handlers.common.DashboardInteractionHelper

class BubbleLongPressHandler(private val isComboChart: Boolean = false): ChartEventHandler {
    private var startLoc: Point? = null
    private var prevEntry: Entry? = null

    /**
     * At most one of these flags is true at a time, and it decides what UPDATE selects.
     */
    private var xSelectionMode = false
    private var dataSetSelectionMode = false
    private var singleDataSetSelection = false

    override fun execute(me: MotionEvent, shape: IShape?, chart: ZChart, recognizer: EventRecognizer?) {
        (shape as? MarkerShape)?.let { marker->
            val entry = marker.data as? Entry  ?: return

            var arr = arrayListOf<Entry>()
            var distance: Double? = null
            val mPoint = Point(me.x.toInt(), me.y.toInt())
            when(recognizer?.state) {
                GestureState. BEGIN -> {
                    startLoc = mPoint
                    xSelectionMode = false
                    dataSetSelectionMode = false
                    singleDataSetSelection = false

                    // With a series already selected, the gesture stays inside that series. When
                    // the pressed marker belongs to another series, every entry at the same x in
                    // the selected series is taken instead.
                    if (chart.lastSelectedDataSet != null) {
                        singleDataSetSelection = true
                        if (chart.data.getDataSetForEntry(entry) != chart.lastSelectedDataSet) {
                            chart.getEntriesForX(entry.x)?.forEach {
                                if (chart.data.getDataSetForEntry(it) == chart.lastSelectedDataSet) arr.add(it)
                            }
                        }
                        else arr.add(entry)
                    } else if (chart.lastSelectedEntries != null) {
                        // Entries selected without a series make the gesture start directly in x
                        // mode.
                        xSelectionMode = true
                        chart.getEntriesForX(entry.x)?.also { arr.addAll(it) }
                    } else {
                        // With nothing selected, every entry at this x is selected, but the mode
                        // waits for the drag direction.
                        chart.getEntriesForX(entry.x)?.also { arr.addAll(it) }
                    }
                    if (!arr.isNullOrEmpty()) {
                        chart.selectEntry(arr)
                        prevEntry = entry
                    }
                    chart.plotAffected()
                    chart.invalidate()
                    return@let
                }
                GestureState. UPDATE -> {
                    // The threshold is 10 dp in pixels. At density 2.0 it is 20 px, so a 25 px
                    // sideways drag picks x mode.
                    val THRESHOLD = 10 * Resources.getSystem().displayMetrics.density

                    // The direction is chosen only once. Horizontal movement is checked first, so
                    // a diagonal drag past the threshold on both axes picks x mode. Clearing
                    // prevEntry forces the reselection below.
                    if (!singleDataSetSelection && !xSelectionMode && !dataSetSelectionMode) {
                        if (Math.abs((startLoc?.x ?: 0) - mPoint.x) > THRESHOLD) {
                            xSelectionMode = true
                            prevEntry = null
                        } else if (Math.abs((startLoc?.y ?: 0) - mPoint.y) > THRESHOLD) {
                            dataSetSelectionMode = true
                            prevEntry = null
                        }
                    }

                    if (prevEntry != entry) {
                        when {
                            singleDataSetSelection -> {
                                if (chart.data.getDataSetForEntry(entry) != chart.lastSelectedDataSet) {
                                    val mPoint = Point(me.x.toInt(), me.y.toInt())
                                    chart.getEntriesForX(entry.x)?.forEach {
                                        if (chart.data.getDataSetForEntry(it) == chart.lastSelectedDataSet) {
                                            val markerPoint = DashboardInteractionHelper.markerPoint(chart, it)!!
                                            // The distance uses integer pixel coordinates, so a
                                            // marker at (3,4) and a touch at (0,0) give 5.0. The
                                            // <= keeps the last of equally close entries, and arr
                                            // is replaced so only the nearest one remains.
                                            val finalDistance = Math.sqrt(((markerPoint.x - mPoint.x) * (markerPoint.x - mPoint.x) + (markerPoint.y - mPoint.y) * (markerPoint.y - mPoint.y)).toDouble())
                                            if (distance == null || finalDistance <= distance ?: 0.0) {
                                                distance = finalDistance
                                                val entriesArr = arrayListOf(it)
                                                arr = entriesArr
                                            }
                                        }
                                    }
                                } else {
                                    arr.add(entry)
                                }
                            }
                            xSelectionMode -> {
                                // The selection changes only when the x value changes. Moving to
                                // another entry at the same x leaves arr empty and keeps the
                                // current selection.
                                if (prevEntry?.x != entry.x) {
                                    chart.lastSelectedDataSet = null
                                    chart.getEntriesForX(entry.x)?.run { arr.addAll(this) }
                                }
                            }
                            dataSetSelectionMode -> {
                                // A vertical drag selects only the entry under the finger and
                                // makes its series the selected one.
                                chart.lastSelectedDataSet = chart.data.getDataSetForEntry(entry)
                                arr.add(entry)
                            }
                            else -> return
                        }

                        // prevEntry advances only when something was selected, so an empty result
                        // is tried again on the next event.
                        if (!arr.isNullOrEmpty()) {
                            chart.selectEntry(arr)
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
