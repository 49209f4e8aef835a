package com.zoho.dashboards.Handlers.webChart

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
import com.zoho.dashboards.Handlers.combinationChart.EntryDetails
import kotlin.math.sqrt

/**
 * Handler for tap events in WEB charts.
 */
class WebChartTapHandler : ChartEventHandler {

    /**
     * Executes the tap event handler.
     *
     * @param me         MotionEvent of handler.
     * @param shape      Shape of handler.
     * @param chart      ZChart object.
     * @param recognizer EventRecognizer of handler.
     */
    override fun execute(me: MotionEvent, shape: IShape?, chart: ZChart, recognizer: EventRecognizer?) {
        shape ?: return
        val webEntryDetails = getClosestWebEntryInLocation(me.getX(), me.getY(), chart)
        val entry = webEntryDetails.entry ?: return
        // A tap within a marker toggles that single entry. A tap elsewhere toggles the whole x
        // column of the nearest entry.
        if (webEntryDetails.tapOnEntry) {
            val dataSet = chart.data.getDataSetForEntry(entry)
            // A second tap on the selected entry of the same data set clears the selection.
            if (chart.lastSelectedEntries?.contains(entry) == true && chart.lastSelectedDataSet == dataSet) {
                chart.lastSelectedDataSet = null
                chart.selectEntry(null)
            } else {
                chart.lastSelectedDataSet = dataSet
                chart.selectEntry(listOf(entry))
            }
            chart.plotAffected()
            chart.invalidate()
            return
        }
        // If the nearest entry is already selected, alone or as part of its column, the tap clears
        // everything.
        if (chart.lastSelectedEntries?.contains(entry) == true) {
            chart.lastSelectedDataSet = null
            chart.selectEntry(null)
        } else {
            chart.lastSelectedDataSet = null
            chart.selectEntry(chart.getEntriesForX(entry.x))
        }
        chart.plotAffected()
        chart.invalidate()
    }

    companion object {
        /**
         * Gets EntryDetails for the entry, in tapped [x] and [y] coordinates for the Chart [chart].
         * @param x     X - coordinate in tap.
         * @param y     Y - coordinate in tap.
         * @param chart ZChart object to find.
         * @return EntryDetails for the entry.
         */
        fun getClosestWebEntryInLocation(x: Float, y: Float, chart: ZChart): EntryDetails {
            // The entry stays null when the chart has no radar plot or no markers, and both
            // handlers then ignore the event.
            val entryDetails = EntryDetails()
            val radarPlotObject = chart.plotObjects?.get(ZChart.ChartType.RADAR)
            if (radarPlotObject is RadarPlotObject) {
                val value: List<IShape>? = radarPlotObject.radarSeries?.getShapeList()
                if (value != null) {
                    // Starting bound in pixels. A marker farther away than this is never picked.
                    var minDist = 1000000.0
                    for (seriesShape in value) {
                        for (shape in seriesShape.subShapes) {
                            if (shape !is MarkerShape) {
                                continue
                            }
                            // Distances are measured on coordinates truncated to whole pixels.
                            val point1 = Point(shape.x.toInt(), shape.y.toInt())
                            val point2 = Point(x.toInt(), y.toInt())
                            val dx = point1.x - point2.x
                            val dy = point1.y - point2.y
                            // At a display density of 3, the tap radius below is 24 px.
                            val pointToPointDistance = sqrt((dx * dx + dy * dy).toDouble())
                            // Within 8dp of a marker counts as a tap on that entry
                            if (pointToPointDistance < Resources.getSystem().displayMetrics.density * 8.0 && pointToPointDistance < minDist) {
                                // Marker data that is not an Entry gives null here, which makes
                                // execute return.
                                entryDetails.entry = shape.getData() as? Entry
                                entryDetails.tapOnEntry = true
                            } else if (pointToPointDistance < minDist && !entryDetails.tapOnEntry) {
                                entryDetails.entry = shape.getData() as? Entry
                                entryDetails.tapOnEntry = false
                            } else {
                                continue
                            }
                            minDist = pointToPointDistance
                        }
                    }
                }
            }

            return entryDetails
        }
    }
}
