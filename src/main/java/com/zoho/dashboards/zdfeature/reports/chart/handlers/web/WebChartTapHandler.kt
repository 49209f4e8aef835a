/*
 * Resolves taps on a radar chart to the nearest marker and toggles the chart selection. The
 * companion search scans every marker shape of the radar series, and WebChartLongPressHandler uses
 * it as well. A tap within the threshold selects that single entry together with its data set. A
 * farther tap selects all entries that share the nearest marker's x. Tapping a target that is
 * already selected clears the selection, and each change ends with plotAffected and invalidate.
 */
package com.zoho.dashboards.zdfeature.reports.chart.handlers.web

import android.content.res.Resources
import android.graphics.Point
import android.view.MotionEvent
import com.zoho.charts.model.data.Entry
import com.zoho.charts.plot.charts.ZChart
import com.zoho.charts.plot.handlers.ChartEventHandler
import com.zoho.charts.plot.recognizer.EventRecognizer
import com.zoho.charts.shape.IShape
import com.zoho.charts.shape.MarkerShape
import com.zoho.charts.shape.RadarPlotObject

class WebChartTapHandler : ChartEventHandler {

    companion object {
        /**
         * Returns an empty result when the chart has no radar plot object or the series has no
         * shape list.
         */
        fun getClosestWebEntryInLocation(x: Float, y: Float, chart: ZChart): ClosestWebEntry {
            val radarObject = chart.plotObjects[ZChart.ChartType.RADAR] as? RadarPlotObject
            if (radarObject?.radarSeries != null && radarObject.radarSeries!!.shapeList != null) {
                val shapeList = radarObject.radarSeries!!.shapeList!!
                var closestWebEntry: ClosestWebEntry = ClosestWebEntry(null, false)
                // Starts at one million pixels, so the first marker nearer than that becomes the
                // candidate.
                var foundDistance: Double = 1000000.toDouble()

                for (shapes in shapeList) {
                    for (shape in shapes.subShapes) {
                        val ms = shape as? MarkerShape ?: continue
                        val p1 = Point(ms.x.toInt(), ms.y.toInt())
                        val p2 = Point(x.toInt(), y.toInt())
                        // Distance is measured in pixels after truncating both points to ints.
                        // With a density of 2.75, the 8dp threshold is 22px, so a marker 15px away
                        // counts as a tap and one 30px away only as the nearest.
                        val distance = Math.sqrt((((p1.x - p2.x) * (p1.x - p2.x)) + ((p1.y - p2.y) * (p1.y - p2.y))).toDouble())
                        // A marker within 8dp of the touch point counts as a direct tap on it
                        if (distance < 8 * Resources.getSystem().displayMetrics.density && distance < foundDistance) {
                            // The nearest marker within 8dp wins. Once a tap is found, nearer
                            // markers outside 8dp cannot replace it.
                            closestWebEntry = ClosestWebEntry(ms.data as? Entry, true)
                            foundDistance = distance
                        } else if (distance < foundDistance && !closestWebEntry.tapOnEntry) {
                            closestWebEntry = ClosestWebEntry(ms.data as? Entry, false)
                            foundDistance = distance
                        }
                    }
                }
                return closestWebEntry
            }
            return ClosestWebEntry(null, false)
        }
    }

    override fun execute(me: MotionEvent, gestureShape: IShape?, chart: ZChart, recognizer: EventRecognizer?) {
        if (gestureShape != null) {
            val closestEntry = getClosestWebEntryInLocation(me.x, me.y, chart)
            val entry = closestEntry.entry
            // Direct tap: toggles selection of this one entry together with its data set.
            if (entry != null && closestEntry.tapOnEntry) {
                val activeDataSet = chart.data.getDataSetForEntry(entry)
                if (chart.lastSelectedEntries?.contains(entry) == true && chart.lastSelectedDataSet == activeDataSet) {
                    chart.lastSelectedDataSet = null
                    chart.selectEntry(null)
                } else {
                    chart.lastSelectedDataSet = activeDataSet
                    chart.selectEntry(listOf(entry))
                }
            } else if (entry != null) {
                if (chart.lastSelectedEntries?.contains(entry) == true) {
                    chart.lastSelectedDataSet = null
                    chart.selectEntry(null)
                } else {
                    chart.lastSelectedDataSet = null
                    chart.selectEntry(chart.getEntriesForX(entry.x))
                }
            } else {
                // With no marker found at all, nothing changes and the chart is not redrawn.
                return
            }
            chart.plotAffected()
            chart.invalidate()
        }
    }
}
