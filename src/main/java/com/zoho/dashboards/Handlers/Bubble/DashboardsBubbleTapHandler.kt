/*
 * Handles taps on bubble charts by toggling a selection, either of one bubble's data set or of
 * every entry at the tapped x value. The target marker comes from the event's shape or from the
 * nearest bubble or scatter marker to the touch point. Which of the two selections applies depends
 * on whether the tap lands within half the bubble's bound width of its centre. A tap that repeats
 * the current selection leaves the entry list empty, and the empty list clears the selection.
 */
package com.zoho.dashboards.Handlers.Bubble

import android.graphics.Point
import android.view.MotionEvent
import com.zoho.charts.model.data.Entry
import com.zoho.charts.plot.charts.ZChart
import com.zoho.charts.plot.handlers.ChartEventHandler
import com.zoho.charts.plot.recognizer.EventRecognizer
import com.zoho.charts.plot.utils.Utils
import com.zoho.charts.shape.IShape
import com.zoho.charts.shape.MarkerShape
import com.zoho.dashboards.Handlers.combinationChart.CombinationChartHelper

class DashboardsBubbleTapHandler : ChartEventHandler {
    override fun execute(me: MotionEvent?, shape: IShape?, chart: ZChart, recognizer: EventRecognizer?) {
        var closestShape = shape as? MarkerShape
        if(closestShape == null && me != null){
            val point = Point(me.x.toInt(),me.y.toInt())
            closestShape = CombinationChartHelper.getBubbleScatterEntry(point, chart, true).iShape as? MarkerShape
        }

        val entry = closestShape?.data as? Entry
        if(closestShape!=null && entry!=null){
            val entryList = ArrayList<Entry>()
            val dataSet = chart.data.getDataSetForEntry(entry)
            me?.let {
                // A tap inside the bubble selects its data set; outside it selects every entry at that x
                if(Utils.getDistBetweenPoints(closestShape?.x!!,closestShape?.y!!,it.x,it.y) < (closestShape?.boundSize?.width?.toDouble() ?: 0.0)/2){
                    if(chart.lastSelectedDataSet!=null){
                        if(chart.lastSelectedDataSet == dataSet) {
                            // Tapping the last selected entry of the selected data set again
                            // clears the data set, and the empty list then deselects everything.
                            if(chart.lastSelectedEntries?.last() == entry){
                                chart.lastSelectedDataSet = null
                            }else{
                                chart.lastSelectedDataSet = dataSet
                                entryList.add(entry)
                            }
                        }else{
                            chart.lastSelectedDataSet = dataSet
                            entryList.add(entry)
                        }
                    }else{
                        chart.lastSelectedDataSet = dataSet
                        entryList.add(entry)
                    }
                }else{
                    val entries = chart.getEntriesForX(entry.x)

                    // If the same entries are already selected with no data set, the list stays
                    // empty, so this tap deselects them.
                    if(chart.lastSelectedEntries == entries && chart.lastSelectedDataSet == null){
                        chart.lastSelectedDataSet = null
                    }else{
                        chart.lastSelectedDataSet = null
                        entryList.addAll(entries)
                    }
                }
            }

            // Existing highlight shapes are dropped before either outcome below.
            chart.highlightShapes.clear()

            // An empty list comes from a repeated tap or from a null event; either way, both the
            // data set and the entry selection are cleared.
            if(entryList.isEmpty()){
                chart.lastSelectedDataSet = null
                chart.selectEntry(null)
                chart.plotAffected()
                chart.invalidate()
                return
            }

            // The selection is applied only if the bubble's centre lies within the viewport;
            // otherwise nothing is redrawn, though lastSelectedDataSet may already have been
            // changed above.
            if (chart.viewPortHandler.isInBounds((closestShape?.x)!!, (closestShape?.y)!!)) {
                chart.selectEntry(entryList)
                chart.plotAffected()
                chart.invalidate()
            }
        }
    }

}
