/*
 * Describes one chart axis: its label, series, thresholds, data type, categories, a reversed flag
 * and a time operation string. copy() builds a new instance whose lists are new lists, so adding
 * or removing items in the copy leaves the source's lists unchanged.
 */
package com.zoho.dashboards.dataModals

/**
 * @suppress
 */
data class AxisData (var axisLabel : String , var series : ArrayList<Series> = ArrayList() , var thresholds: ArrayList<ThresholdData> = ArrayList(), var showThreshold: Boolean = false , var dataType : DataType  = DataType.None, var categoriesData: ArrayList<Any>? = null , var reversed : Boolean? = null , var timeOperation:String = "-") {

    /**
     * @suppress
     */
    fun copy() : AxisData{

        // The constructor first gets the original lists; the lines below replace them, so the copy
        // never shares list objects with the source.
        val axisData = AxisData(axisLabel, series, thresholds, showThreshold, dataType, categoriesData, reversed,timeOperation)

        axisData.axisLabel = axisLabel
        // Each series is copied with its own copy(); thresholds and categoriesData get new lists
        // that hold the same elements.
        axisData.series = ArrayList<Series>().apply {
            series.forEach {it ->
                this.add(it.copy())
            }
        }
        axisData.thresholds = ArrayList(thresholds)
        axisData.showThreshold = showThreshold
        axisData.dataType = dataType
        axisData.categoriesData =  categoriesData?.let { it -> ArrayList(it) }
        axisData.reversed = reversed
        axisData.timeOperation = timeOperation
        return axisData
    }
}
