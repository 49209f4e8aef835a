/*
 * Handles a tap on a bubble-pie chart by toggling the selection of every entry that shares the
 * tapped entry's x value, and recolors the bubble shapes to match. A tap with no current selection
 * greys out all other bubbles. A tap on the already selected group restores every bubble's color
 * and clears the selection, and a tap on a different group swaps which bubbles are greyed. The
 * companion flag records, for each event that carries a MotionEvent, whether the touch point hit
 * an entry.
 */
package com.zoho.dashboards.Handlers.BubblePie

import android.graphics.Color
import android.graphics.Point
import android.view.MotionEvent
import com.zoho.charts.model.data.Entry
import com.zoho.charts.plot.charts.ZChart
import com.zoho.charts.plot.handlers.ChartEventHandler
import com.zoho.charts.plot.recognizer.EventRecognizer
import com.zoho.charts.shape.ArcShape
import com.zoho.charts.shape.BubblePiePlotObject
import com.zoho.charts.shape.IShape
import com.zoho.charts.shape.PlotSeries
import com.zoho.dashboards.Handlers.combinationChart.CombinationChartHelper

class BubbliePieTapHandler : ChartEventHandler {

    override fun execute(me: MotionEvent?, shape: IShape?, chart: ZChart, recognizer: EventRecognizer?) {
        if(me!=null) {
            val entry = CombinationChartHelper.getBubblePieEntry(Point(me.x.toInt(), me.y.toInt()), chart)
            isBubblepieTapped = entry.tapOnEntry
        }
        if (shape != null) {
            // The passed shape is taken to be an arc backed by an Entry; any other shape makes
            // these casts throw.
            val entry = (shape as ArcShape).data as Entry
            val obj = chart.plotObjects.get(ZChart.ChartType.BUBBLE_PIE ) as BubblePiePlotObject?
            if (obj != null) {
                val bubbleSeries: PlotSeries? = obj.bubblePieSeries
                // Without a bubble-pie series or its shape list there is nothing to recolor, so
                // the tap is ignored.
                if (bubbleSeries == null || bubbleSeries.shapeList == null) {
                    return
                }
                val toBeSelectedEntries: List<Entry> = chart.getEntriesForX(entry.x)
                if (chart.lastSelectedEntries == null) {
                    val shapeList = bubbleSeries.shapeList
                    highlightEntries(shapeList, toBeSelectedEntries)
                    chart.selectEntry(toBeSelectedEntries)
                } else if (chart.lastSelectedEntries == toBeSelectedEntries) {
                    val shapeList = bubbleSeries.shapeList
                    resetHighlightedEntries(chart, shapeList)
                    chart.selectEntry(null)
                } else {
                    val shapeList = bubbleSeries.shapeList
                    changeHighlightedEntries(chart, shapeList, chart.lastSelectedEntries, toBeSelectedEntries)
                    chart.selectEntry(toBeSelectedEntries)
                }
                chart.plotAffected()
                chart.invalidate()
            }
        }

    }

    /**
     * Greys out the bubbles of the previous selection (alpha 50 of 255) and gives the new
     * selection full opacity and its chart color. Bubbles in neither list keep their current look.
     */
    private fun changeHighlightedEntries(chart: ZChart, plotShapes: List<IShape?>?, lastSelectedEntries: List<Entry?>?, toBeSelectedEntries: List<Entry>?) {
        for (shape in plotShapes!!) {
            val bubbleShape = shape as ArcShape
            val bubbleEntry = bubbleShape.data as Entry
            if (lastSelectedEntries!!.contains(bubbleEntry)) {
                bubbleShape.color = Color.GRAY
                bubbleShape.alpha = 50
            } else if (toBeSelectedEntries!!.contains(bubbleEntry)) {
                bubbleShape.alpha = 255
                bubbleShape.color = chart.getColor(bubbleEntry)
            }
        }
    }

    /**
     * Greys out every bubble whose entry is not in the new selection and leaves the selected ones
     * as they are.
     */
    private fun highlightEntries(plotShapes: List<IShape?>?, entries: List<Entry>?) {
        for (shape in plotShapes!!) {
            val bubbleShape = shape as ArcShape
            if (!entries!!.contains(bubbleShape.data)) {
                bubbleShape.color = Color.GRAY
                bubbleShape.alpha = 50
            }
        }
    }

    /**
     * Gives every bubble back its chart color and full opacity, undoing any greying.
     */
    private fun resetHighlightedEntries(chart: ZChart, plotShapes: List<IShape?>?) {
        for (shape in plotShapes!!) {
            val bubbleShape = shape as ArcShape
            val bubbleEntry = bubbleShape.getData() as Entry
            bubbleShape.alpha = 255
            bubbleShape.color = chart.getColor(bubbleEntry)
        }
    }

    companion object {
        /**
         * Set on each tap that carries a MotionEvent, true when the point hit a bubble-pie entry;
         * because it is in the companion object, all instances share it.
         */
        var isBubblepieTapped:Boolean = false
    }
}
