/*
 * Drives selection on a radar chart while a long press is held and moved. Each event finds the
 * marker nearest the finger with WebChartTapHandler.getClosestWebEntryInLocation. The selection
 * mode is chosen only on the BEGIN event and kept in fields, so move events rely on an earlier
 * BEGIN on the same handler.
 */
package com.zoho.dashboards.Handlers.webChart

import android.graphics.Point
import android.view.MotionEvent
import com.zoho.charts.model.data.Entry
import com.zoho.charts.plot.charts.ZChart
import com.zoho.charts.plot.handlers.ChartEventHandler
import com.zoho.charts.plot.listener.GestureState
import com.zoho.charts.plot.recognizer.EventRecognizer
import com.zoho.charts.shape.IShape
import kotlin.math.abs

class WebChartLongPressHandler : ChartEventHandler {
    private var startLoc: Point? = null
    private var singleDataSetSelection = false
    private var xSelectionMode = false
    override fun execute(me: MotionEvent, shape: IShape?, chart: ZChart, recognizer: EventRecognizer?) {
        // The mode follows the selection already on the chart. A selected data set makes the press
        // slide one entry along that set. Otherwise an existing entry selection makes it slide a
        // whole x column.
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
        shape ?: return
        val webEntryDetails = WebChartTapHandler.getClosestWebEntryInLocation(me.x, me.y, chart)
        webEntryDetails.entry ?: return
        var entry = webEntryDetails.entry!!
        var dataSet = chart.data.getDataSetForEntry(entry)
        if (singleDataSetSelection) {
            val entriesForX: List<Entry> = chart.getEntriesForX(entry.x) ?: ArrayList()

            // If the nearest marker belongs to another set, take the selected set's entry at the
            // same x whose y is closest to the touched one. For example, a touched y of 40 with
            // selected-set entries at 10 and 35 picks 35.
            if (dataSet != chart.getLastSelectedDataSet()) {
                var minDiff = Double.MAX_VALUE
                // Closest entry of the selected data set at this x, measured against the touched entry
                var closestEntry = entry
                for (e in entriesForX) {
                    if (chart.lastSelectedDataSet == chart.data.getDataSetForEntry(e)) {
                        if (abs(e.y - entry.y) < minDiff) {
                            minDiff = abs(e.y - entry.y).toDouble()
                            closestEntry = e
                        }
                        dataSet = chart.data.getDataSetForEntry(e)
                    }
                }
                entry = closestEntry
            }
            // Nothing changes if the chart has no selection, or if the selected set has no entry
            // at this x, because dataSet then still differs.
            if (chart.lastSelectedEntries?.contains(entry) == false) {
                if (dataSet != chart.lastSelectedDataSet) return
                chart.lastSelectedDataSet = dataSet
                chart.selectEntry(listOf(entry))
                chart.plotAffected()
                chart.invalidate()
            }
            return
        }
        if (xSelectionMode) {
            if (chart.lastSelectedEntries?.contains(entry) == true) return
            chart.lastSelectedDataSet = null
            chart.selectEntry(chart.getEntriesForX(entry.x))
            chart.plotAffected()
            chart.invalidate()
            return
        }
        // With no prior selection, the whole x column is selected. This is skipped only when that
        // column is already selected with no single data set.
        if (chart.lastSelectedEntries?.contains(entry) == true && chart.lastSelectedDataSet == null) return
        chart.lastSelectedDataSet = null
        chart.selectEntry(chart.getEntriesForX(entry.x))
        chart.plotAffected()
        chart.invalidate()
    }
}
