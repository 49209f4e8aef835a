/*
 * Holds the state behind a chart tooltip and turns its parallel label, value, color and
 * disabled-index lists into per-row models. Callers fill the lists and set entrySelection, then
 * call prepareTooltipDataDiffEntries. prevEntryContains checks an entry against prevTooltipEntries
 * by x position or x label, and reset clears most selection state for reuse.
 */
package com.zoho.dashboards.reportView.presenter

import com.zoho.charts.model.data.Entry
import com.zoho.dashboards.dataModals.DashboardsChartType

class TooltipDataModel {
    var prevTooltipEntries = arrayListOf<Entry>()
    var totalLabel :String = ""
    var totalValue :String = ""
    var tooltipDataDiffEntries = arrayListOf<TooltipDataDiffModel>()


    /**
     * Rebuilds the list from scratch on every call. With entrySelection, one model carries the
     * whole lists; otherwise one model is made per label, matched by index.
     */
    fun prepareTooltipDataDiffEntries(){

        tooltipDataDiffEntries = arrayListOf()
        if (entrySelection) {
            val tempDiffModel = TooltipDataDiffModel().apply {
                this.tooltipLabels = this@TooltipDataModel.tooltipLabels
                this.tooltipValues = this@TooltipDataModel.tooltipValues
                this.tooltipColors = this@TooltipDataModel.tooltipColors
                this.disabledIndices = this@TooltipDataModel.disabledIndices
            }
            tooltipDataDiffEntries.add(tempDiffModel)
            return
        }

        tooltipLabels.forEachIndexed {index, label ->
           val tempDiffModel = TooltipDataDiffModel().apply {
               this.tooltipLabel = label
               // The lists may differ in length: with labels [A, B, C] and values [1, 2], C gets
               // an empty value, and a null color if colors are also short.
               this.tooltipValue = tooltipValues.getOrNull(index) ?: ""
               this.tooltipColor = tooltipColors.getOrNull(index)
               this.isDisabled = disabledIndices.contains(index)
           }
            tooltipDataDiffEntries.add(tempDiffModel)
        }
    }


    var selectedIndex: Int? = null

    var entrySelection: Boolean = false
    var entrySelectionColor: Int? = null
    var dataSetSelection: Boolean = false

    var expandMode:Boolean = false

    var isMapLegendVisible:Boolean = false

    var tooltipColorIndices:ArrayList<Int> = arrayListOf()
    var tooltipLabels:ArrayList<String> = arrayListOf()
    var tooltipValues:ArrayList<String> = arrayListOf()
    var tooltipColors:ArrayList<Int> = arrayListOf()

    var disabledIndices:ArrayList<Int> = arrayListOf()
    var chartType: DashboardsChartType = DashboardsChartType.None


    /**
     * Returns true when tempEntry should count as already present or empty. Hidden entries and
     * entries with a NaN x always do, and pie-like charts do when y is 0 or NaN.
     */
    fun prevEntryContains(tempEntry: Entry,type:DashboardsChartType): Boolean {

        if(!tempEntry.isVisible || tempEntry.x.isNaN()) return true

        when(type){
            DashboardsChartType.Pie, DashboardsChartType.Donut, DashboardsChartType.HalfDonut, DashboardsChartType.Funnel  , DashboardsChartType.SemiPie-> {
                return tempEntry.y == 0.0 || tempEntry.y.isNaN()
            }

            else->{

                // With an empty prevTooltipEntries the loop never runs, so a NaN y on a non-bar
                // chart still returns false.
                prevTooltipEntries.forEach {entry->


                    if( tempEntry.y.isNaN() && !type.isBarFamily())
                        return true

                    // && binds tighter than ||, so a match is either an equal x or an equal,
                    // non-null xString.
                    if(entry.x == tempEntry.x || entry.xString == tempEntry.xString && entry.xString != null)
                        return true
                }

            }
        }
        return false
    }


    /**
     * Only these fields are cleared. prevTooltipEntries, selectedIndex, the totals and the other
     * flags keep their values.
     */
    fun reset() {
        chartType = DashboardsChartType.None
        expandMode = false
        entrySelection = false
        dataSetSelection = false
        tooltipLabels = arrayListOf()
        tooltipValues = arrayListOf()
        tooltipColors = arrayListOf()
        disabledIndices = arrayListOf()
    }
}
