/*
 * Handles long-press drags on a radar chart by moving the selection to the entry nearest the
 * finger. When the gesture begins, it records which selection mode was active: one data set, a
 * whole x column, or nothing. It keeps that mode for the rest of the press. Each later event asks
 * WebChartTapHandler for the closest marker entry and replaces the chart selection according to
 * the recorded mode. It then calls plotAffected and invalidate so the chart redraws.
 */
package com.zoho.dashboards.zdfeature.reports.chart.handlers.web

import android.graphics.Point
import android.view.MotionEvent
import com.zoho.charts.model.data.Entry
import com.zoho.charts.plot.charts.ZChart
import com.zoho.charts.plot.handlers.ChartEventHandler
import com.zoho.charts.plot.listener.GestureState
import com.zoho.charts.plot.recognizer.EventRecognizer
import com.zoho.charts.shape.IShape

class WebChartLongPressHandler : ChartEventHandler {

    private var startLoc: Point? = null
    /**
     * Set only when the gesture begins; true when a data set was selected, which keeps the drag
     * inside that data set.
     */
    private var singleDataSetSelection = false
    private var xSelectionMode = false

    override fun execute(me: MotionEvent, gestureShape: IShape?, chart: ZChart, recognizer: EventRecognizer?) {
        if (recognizer?.state == GestureState.BEGIN) {
            startLoc = Point(me.x.toInt(), me.y.toInt())
            singleDataSetSelection = false
            xSelectionMode = false
            if (chart.lastSelectedDataSet != null) {
                singleDataSetSelection = true
            } else if (chart.lastSelectedEntries != null) {
                xSelectionMode = true
            }

        }
        if (gestureShape != null) {

            // The entry comes back whether or not the touch is within tap range, so the drag
            // follows the nearest marker even between markers.
            var entry = WebChartTapHandler.getClosestWebEntryInLocation(me.x, me.y, chart).entry
            if (entry != null) {
                var activeDataSet = chart.data.getDataSetForEntry(entry)
                val currLoc = Point(me.x.toInt(), me.y.toInt())
                var currDistance: Double = Double.MAX_VALUE

                if (singleDataSetSelection) {
                    // All entries sharing the touched entry's x; for example, a chart with three
                    // series gives up to three candidates.
                    val entries: ArrayList<Entry> = chart.getEntriesForX(entry.x) ?: ArrayList()
                    if (activeDataSet != chart.lastSelectedDataSet) {
                        // Pick the entry of the selected data set whose y is nearest to the touched entry
                        var closestEntry: Entry = entry
                        for (e in entries) {
                            if (chart.lastSelectedDataSet == chart.data.getDataSetForEntry(e)) {
                                if (Math.abs(e.y - entry.y).toDouble() < currDistance) {
                                    currDistance = Math.abs(e.y - entry.y).toDouble()
                                    closestEntry = e
                                }
                                activeDataSet = chart.data.getDataSetForEntry(e)
                            }
                        }
                        entry = closestEntry
                    }
                    // The selection changes only when a selection list exists and lacks this
                    // entry, and the entry belongs to the selected data set.
                    if (chart.lastSelectedEntries?.contains(entry) == false && activeDataSet == chart.lastSelectedDataSet) {
                        chart.lastSelectedDataSet = activeDataSet
                        chart.selectEntry(listOf(entry))
                        chart.plotAffected()
                        chart.invalidate()
                    }
                } else if (xSelectionMode) {
                    if (chart.lastSelectedEntries == null || chart.lastSelectedEntries?.contains(entry) == false) {
                        chart.lastSelectedDataSet = null
                        chart.selectEntry(chart.getEntriesForX(entry.x))
                        chart.plotAffected()
                        chart.invalidate()
                    }
                } else if (chart.lastSelectedEntries == null || chart.lastSelectedEntries?.contains(entry) == false || chart.lastSelectedDataSet != null) {
                    chart.lastSelectedDataSet = null
                    chart.selectEntry(chart.getEntriesForX(entry.x))
                    chart.plotAffected()
                    chart.invalidate()
                }
            }
        }
    }
}
