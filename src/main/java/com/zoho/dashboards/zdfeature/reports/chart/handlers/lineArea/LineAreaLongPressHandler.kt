/*
 * Drives long-press selection on line and area charts: each call finds the data path under the
 * touch and picks its entry with LineAreaTapHandler.getSelectedEntryInShape. BEGIN picks the
 * starting entries from the chart's existing selection and resets the mode flags. Each UPDATE
 * either stays in single-set mode or, once a drag passes a threshold, selects all entries at one x
 * or a single series' entry. The flags, start point and previous entry persist between calls, so
 * UPDATE relies on a preceding BEGIN of the same gesture.
 */
package com.zoho.dashboards.zdfeature.reports.chart.handlers.lineArea

import android.content.res.Resources
import android.graphics.Point
import android.view.MotionEvent
import com.zoho.charts.model.data.DataSet
import com.zoho.charts.model.data.Entry
import com.zoho.charts.plot.charts.ZChart
import com.zoho.charts.plot.handlers.ChartEventHandler
import com.zoho.charts.plot.listener.GestureState
import com.zoho.charts.plot.recognizer.EventRecognizer
import com.zoho.charts.plot.recognizer.LongPressEventRecognizer
import com.zoho.charts.shape.DataPathShape
import com.zoho.charts.shape.IShape
import com.zoho.charts.shape.MarkerShape
import com.zoho.dashboards.zdfeature.reports.chart.extenstions.getDataSetInfo
import com.zoho.dashboards.zdfeature.reports.chart.extenstions.isDataOrForecast
import com.zoho.dashboards.zdfeature.reports.chart.handlers.common.DashboardInteractionHelper
import kotlin.math.sqrt

class LineAreaLongPressHandler(private val isComboChart:Boolean = false) : ChartEventHandler {

   /**
    * True when BEGIN finds a data set already selected; UPDATE then keeps the selection within
    * that set or its parentSeriesIndex group.
    */
   private var singleDataSetSelection : Boolean = false
   /**
    * Set during UPDATE after a mainly vertical drag; each later move selects only the touched
    * entry and makes its set the selected data set.
    */
   private var dataSetSelectionMode : Boolean = false
   /**
    * Set at BEGIN when entries were selected without a data set, or during UPDATE after a
    * horizontal drag; moves then select every entry at the touched x.
    */
   private var xSelectionMode : Boolean = false
   /**
    * Touch point at BEGIN and the origin for the drag thresholds; a null value is read as 0.
    */
   private var startLoc : Point? = null
    /**
     * Entry applied by the last non-empty selection; UPDATE returns early while the touch stays on
     * an equal entry.
     */
    private var prevEntry : Entry? = null

    /**
     * Entries exactly at the visible axis min or max count as in bounds, so they can be
     * selected.
     */
    private fun isNotInBound(chart: ZChart, entry: Entry): Boolean {
        return (entry.x < chart.xAxis.currentAxisMin || entry.x > chart.xAxis.currentAxisMax)
    }

    /**
     * If the chart has no MarkerShape for the entry, the result is (0, 0), so that entry is
     * measured from the view's origin.
     */
    private fun markerPoint(chart: ZChart, entry: Entry): Point {

        val markerShape = chart.getShapeForObject(entry) ?: return Point()
        val mShape = markerShape as? MarkerShape ?: return Point()

        return  Point(mShape.x.toInt(),mShape.y.toInt())
    }

    override fun execute(me: MotionEvent, shape: IShape?, chart: ZChart, recognizer: EventRecognizer) {


        val longPressRecognizer = recognizer as? LongPressEventRecognizer

        val  actualShape = DashboardInteractionHelper.getShapeForAllSets(chart, me, shape) as? DataPathShape ?: return

        val set = actualShape.data as DataSet
        val selectedEntry = LineAreaTapHandler.getSelectedEntryInShape(chart, set, me)

        // This check runs before the state switch, so an out-of-range entry leaves the selection
        // and flags unchanged in every state.
        if (isNotInBound(chart, selectedEntry)) return

        val selectedEntries = arrayListOf<Entry>()
        val movedLoc = Point(me.x.toInt(), me.y.toInt())

        when (longPressRecognizer?.state) {

            GestureState.BEGIN -> {
                startLoc = Point(me.x.toInt(),me.y.toInt())

                xSelectionMode = false
                dataSetSelectionMode = false
                singleDataSetSelection = false

                val lastSelectedDataSet = chart.lastSelectedDataSet

                // An existing series selection keeps the gesture in single-set mode. Touching
                // another set selects the entries at that x from data or forecast sets of the same
                // set or group; touching the same set selects just the touched entry.
                if (lastSelectedDataSet != null) {
                    singleDataSetSelection = true

                    if (!(chart.data.getDataSetForEntry(selectedEntry)== lastSelectedDataSet)) {

                        chart.getEntriesForX(selectedEntry.x)?.forEach {

                            val dataSet = chart.data.getDataSetForEntry(it)

                            // Same data set, or a data/forecast set of the same group
                            val condition = dataSet != null && dataSet.isDataOrForecast() && (dataSet == lastSelectedDataSet || dataSet.getDataSetInfo()?.parentSeriesIndex == lastSelectedDataSet.getDataSetInfo()?.parentSeriesIndex)
                             if(condition){
                                 selectedEntries.add(it)
                             }
                        }
                    } else {
                        selectedEntries.add(selectedEntry)
                    }
                } else {
                    val lastSelectedEntries = chart.lastSelectedEntries

                    // Both branches select every entry at the touched x. Only an earlier entry
                    // selection fixes x mode now; otherwise the mode waits for the first drag.
                    if (lastSelectedEntries != null) {
                        xSelectionMode = true
                        chart.getEntriesForX(selectedEntry.x)?.run {
                            selectedEntries.addAll(this)
                        }
                    } else {
                        chart.getEntriesForX(selectedEntry.x)?.let {
                            selectedEntries.addAll(it)
                        }
                    }
                }

                if (selectedEntries.isNotEmpty()) {
                    chart.selectEntry(selectedEntries)
                    prevEntry = selectedEntry
                }

                chart.plotAffected()
                chart.invalidate()
            }
            GestureState.UPDATE -> {

                // With no mode yet, the first drag past 10 dp picks one, and the horizontal test
                // runs first. With density 2.0 the threshold is 20 px: a start x of 100 and a
                // current x of 125 give 25 > 20, so x mode. Clearing prevEntry lets the new mode's
                // first selection through.
                if(!singleDataSetSelection && !xSelectionMode && !dataSetSelectionMode){
                    val density = Resources.getSystem().displayMetrics.density

                    if(Math.abs((startLoc?.x ?: 0)-movedLoc.x)>10.0*density){
                        xSelectionMode=true
                        prevEntry = null
                    }
                    else if(Math.abs((startLoc?.y ?: 0)-movedLoc.y)>10.0*density){
                        dataSetSelectionMode=true
                        prevEntry = null
                    }
                }

                if(prevEntry == selectedEntry) return

                if(singleDataSetSelection){

                    val selectedDataSet = chart.data.getDataSetForEntry(selectedEntry)
                    val lastSelectedDataSet = chart.lastSelectedDataSet


                    // Moving onto a set of the same parentSeriesIndex group makes it the selected
                    // data set; when both infos are null the comparison also matches.
                    if(selectedDataSet?.getDataSetInfo()?.parentSeriesIndex == lastSelectedDataSet?.getDataSetInfo()?.parentSeriesIndex)
                        chart.lastSelectedDataSet = selectedDataSet

                    // For a touch on a set outside the group, the matching entry at this x whose
                    // marker is nearest the finger wins; with <= a tie goes to the later entry.
                    if(!(selectedDataSet == chart.lastSelectedDataSet) ){

                            var nearest : Double? = null
                            val width = Point(me.x.toInt(),me.y.toInt())

                            chart.getEntriesForX(selectedEntry.x)?.forEach {
                                val dataSet = chart.data.getDataSetForEntry(it)

                                val condition = dataSet != null && dataSet.isDataOrForecast() && (dataSet == chart.lastSelectedDataSet || dataSet.getDataSetInfo()?.parentSeriesIndex == chart.lastSelectedDataSet?.getDataSetInfo()?.parentSeriesIndex)
                                if(condition){

                                    val point = markerPoint(chart,it)
                                    val distance = ((width.x-point.x)*(width.x-point.x)) + ((width.y-point.y)*(width.y-point.y))
                                    val currentDist = sqrt(distance.toDouble())

                                    if(nearest == null || currentDist <= nearest!!){
                                        nearest = currentDist
                                        selectedEntries.clear()
                                        selectedEntries.addAll(arrayListOf(it))
                                    }
                                }
                            }
                    }else{
                        selectedEntries.add(selectedEntry)
                    }
                }else if(xSelectionMode){
                    // Reselects only when the touched x changes, and a null prevEntry always
                    // counts as a change. An unchanged x leaves the list empty, so only the redraw
                    // runs.
                    if(prevEntry?.x != selectedEntry.x){
                        chart.lastSelectedDataSet = null

                        chart.getEntriesForX(selectedEntry.x)?.run {
                            selectedEntries.addAll(this)
                        }
                    }
                }else if(dataSetSelectionMode){
                    // In this mode each move also replaces the chart's selected data set.
                    val selectedDataSet = chart.data.getDataSetForEntry(selectedEntry)
                    chart.lastSelectedDataSet = selectedDataSet

                    selectedEntries.add(selectedEntry)
                }else
                    return

                if (selectedEntries.isNotEmpty()) {
                    chart.selectEntry(selectedEntries)
                    prevEntry = selectedEntry
                }

                chart.plotAffected()
                chart.invalidate()
                return
            }

            // END and a missing state keep the current selection.
            else -> Unit
        }
    }
}
