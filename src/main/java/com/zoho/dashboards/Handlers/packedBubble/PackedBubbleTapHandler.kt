/*
 * Toggles the selection of the packed bubble nearest a tap. getPackedBubbleEntry scans the packed
 * bubble series for the MarkerShape whose centre is closest to a point, and both this handler and
 * the long-press handler use it. Tapping the entry that is already selected in its data set clears
 * the selection. Otherwise the handler records the data set and selects the entry. If the entry's
 * centre lies outside the viewport, it is first scrolled to the centre over 300 ms. A tap that hit
 * no shape clears any existing selection.
 */
package com.zoho.dashboards.Handlers.packedBubble

import android.graphics.Point
import android.view.MotionEvent
import com.zoho.charts.model.data.Entry
import com.zoho.charts.plot.charts.ZChart
import com.zoho.charts.plot.handlers.ChartEventHandler
import com.zoho.charts.plot.recognizer.EventRecognizer
import com.zoho.charts.shape.IShape
import com.zoho.charts.shape.MarkerShape
import com.zoho.charts.shape.PackedBubblePlotObject
import com.zoho.dashboards.Handlers.combinationChart.EntryDetails
import com.zoho.dashboards.common.ChartUtils
import kotlin.math.sqrt

class PackedBubbleTapHandler : ChartEventHandler {

    companion object {
        /**
         * Returns the EntryDetails untouched when the chart has no packed bubble plot object,
         * series or shape list, or when no shape qualifies.
         */
        fun getPackedBubbleEntry(point: Point, chart: ZChart): EntryDetails {
            val entryDetails = EntryDetails()
            val packedBubbleObject = chart.plotObjects[ZChart.ChartType.PACKED_BUBBLE] as? PackedBubblePlotObject
            val packedBubbleSeries = packedBubbleObject?.packedBubbleSeries
            if (packedBubbleSeries != null) {
                val shapeList = packedBubbleSeries.shapeList
                if (shapeList != null) {
                    // Starting distance in pixels: a shape farther away than this never wins, and
                    // because the comparison is strict, ties keep the earlier shape.
                    var lastdist = 1000000.0
                    var i = 0
                    val size = shapeList.size
                    while (i < size) {
                        val obj = shapeList[i]
                        val markerShape = obj as? MarkerShape
                        // Shapes with zero width are skipped, so bubbles drawn with no width
                        // cannot be picked.
                        if (markerShape != null && markerShape.boundSize.width != 0f) {
                            // Coordinates are truncated to whole pixels before measuring. For
                            // example, a centre at (10.7, 4.2) becomes (10, 4), and a tap at (13,
                            // 8) then gives sqrt(3² + 4²) = 5.
                            val shapePoint = Point(markerShape.x.toInt(), markerShape.y.toInt())
                            val dist = sqrt(((shapePoint.x - point.x) * (shapePoint.x - point.x) + (shapePoint.y - point.y) * (shapePoint.y - point.y)).toDouble())
                            if (dist < lastdist) {
                                lastdist = dist
                                entryDetails.entry = markerShape.data as? Entry
                                entryDetails.iShape = markerShape
                            }
                        }
                        i++
                    }
                }
            }
            return entryDetails
        }
    }

    override fun execute(me: MotionEvent, shape: IShape?, chart: ZChart, curRecognizer: EventRecognizer?) {

        if (shape != null) {
            val point = Point(me.x.toInt(), me.y.toInt())
            val entryDetails = getPackedBubbleEntry(point, chart)
            val markerShape = entryDetails.iShape as? MarkerShape
            if (markerShape != null) {
                val entry = entryDetails.entry
                if (entry != null) {
                    val getDataSet = chart.data.getDataSetForEntry(entry)
                    // Tapping the entry that is already selected within the same data set works as
                    // a toggle and deselects it.
                    if (chart.lastSelectedEntries != null && chart.lastSelectedEntries.contains(entry) && chart.lastSelectedDataSet == getDataSet) {
                        chart.lastSelectedDataSet = null
                        chart.selectEntry(null)
                        chart.plotAffected()
                        chart.invalidate()
                        return
                    }
                    // The data set is set before the bounds check, so it is recorded in both
                    // branches, including the scrolling one.
                    chart.lastSelectedDataSet = getDataSet
                    if (chart.viewPortHandler.isInBounds(markerShape.x, markerShape.y)) {
                        chart.selectEntry(java.util.Collections.singletonList(entry))
                        chart.plotAffected()
                        chart.invalidate()
                    } else {
                        // Selection happens inside the block passed to scrollToCenter, with 300
                        // ms, rather than immediately.
                        ChartUtils.scrollToCenter(chart, entry, 300L) {
                            chart.selectEntry(java.util.Collections.singletonList(entry))
                            chart.plotAffected()
                            chart.invalidate()
                        }
                    }
                }
            }
        } else {
            // Redraws only when something is selected, so tapping empty space with no selection
            // does nothing.
            if ((chart.lastSelectedEntries != null && chart.lastSelectedEntries.isEmpty().not()) || chart.lastSelectedDataSet != null) {
                chart.lastSelectedDataSet = null
                chart.selectEntry(null)
                chart.plotAffected()
                chart.invalidate()
            }
        }
    }
}
