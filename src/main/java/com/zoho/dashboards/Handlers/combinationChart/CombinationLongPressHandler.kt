/*
 * Turns a long press on a combination chart into a selection of every entry at the pressed x
 * position. The entry comes from the pressed shape's data when it is an Entry. If the data is a
 * DataSet, the press is converted to data coordinates and that set finds the entry. With no shape
 * and more than one combo chart type selected, CombinationChartHelper.getClosestEntry is used.
 * Entries outside the current x range or already selected are ignored.
 */
package com.zoho.dashboards.Handlers.combinationChart

import android.view.MotionEvent

import com.zoho.charts.model.data.DataSet
import com.zoho.charts.model.data.Entry
import com.zoho.charts.plot.charts.ZChart
import com.zoho.charts.plot.handlers.ChartEventHandler
import com.zoho.charts.plot.recognizer.EventRecognizer
import com.zoho.charts.shape.AbstractShape
import com.zoho.charts.shape.IShape
import com.zoho.dashboards.common.ChartUtils

class CombinationLongPressHandler: ChartEventHandler{

    override fun execute(me: MotionEvent?, iShape: IShape?, chart: ZChart, recognizer: EventRecognizer?) {

        var entry: Entry? = null
        me ?: return

        val shape = iShape as? AbstractShape
        entry = shape?.data as? Entry;

        if(entry == null && shape != null){
            // A shape whose data is neither an Entry nor a DataSet ends handling here.
            val dataSet: DataSet = shape.data as? DataSet ?: return
            val suitableAxisIndex = dataSet.axisIndex

            // On a rotated chart the x axis runs vertically, so the press's y pixel goes through
            // the x transformer and its x pixel through the set's y transformer.
            val point: DoubleArray = if (chart.isRotated()) {
                doubleArrayOf(
                    chart.getCommonTransformer()
                        .getValueForPixel(me.getY(), chart.getXTransformer()),
                    chart.getCommonTransformer().getValueForPixel(me.getX(), chart.getYTransformer(
                        suitableAxisIndex
                    ))
                )
            } else {
                doubleArrayOf(
                    chart.getCommonTransformer()
                        .getValueForPixel(me.getX(), chart.getXTransformer()),
                    chart.getCommonTransformer().getValueForPixel(me.getY(), chart.getYTransformer(
                        suitableAxisIndex
                    ))
                )
            }

            // point[0] is the x value and point[1] the y value along the set's own axis.
            entry = dataSet.getEntryForXValue(point[0], point[1])
        }else if(ChartUtils.getComboChartSelectedCharts().size > 1 && shape == null){
            entry = CombinationChartHelper.getClosestEntry(chart,me)
        }

        //return if entry not fall in current axis range
        entry?.let { if(!isInRange(chart,it)) return }


        if(entry != null){

            // clear any data set selection
            chart.setLastSelectedDataSet(null)
            // An entry that is already selected returns early, so the same selection is not
            // applied and repainted again.
            val lastSelectedEntries = chart.getLastSelectedEntries()
            // return for avoiding unnecessary repainting of same entry
            if(lastSelectedEntries != null && lastSelectedEntries.contains(entry))
                return

            // selectEntry may receive null when no entries match the x position.
            val listSelectedEntries = CombinationChartHelper.getXSelectionEntries(chart,entry)
            chart.selectEntry(listSelectedEntries)
            chart.plotAffected()
            chart.invalidate()
        }
    }

    /**
     * Bounds are inclusive: with axis min 0 and max 10, an entry at x 10 is in range. A null entry
     * counts as out of range.
     */
    private fun isInRange(chart: ZChart,entry: Entry?): Boolean{
        entry?.let {
            val xVal = entry.x
            val minVal = chart.getXAxis().currentAxisMin
            val maxValue = chart.getXAxis().currentAxisMax
            return minVal <= xVal && xVal <= maxValue
        }
        return false
    }
}
