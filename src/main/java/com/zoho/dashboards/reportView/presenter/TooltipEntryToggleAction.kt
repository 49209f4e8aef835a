/*
 * Sorts disabled and enabled tooltip items into the caller's lists of entries and data sets to
 * remove or add, without changing the chart itself. An Entry item collects every series entry in
 * its x category, plus matching threshold-per-cell entries. Data set, forecast and trend line
 * items add their related data sets, and a threshold-per-cell item adds only its own data set.
 */
package com.zoho.dashboards.reportView.presenter

import com.zoho.charts.model.data.ChartData
import com.zoho.charts.model.data.DataSet
import com.zoho.charts.model.data.Entry
import com.zoho.dashboards.common.dataSetInfo
import com.zoho.dashboards.common.chartUserData
import com.zoho.dashboards.common.getDatasetsToFilterOrAddFor
import com.zoho.dashboards.dataModals.ZDDataSetInfo
import com.zoho.dashboards.reportView.tooltip.ZDTooltipEntry

internal class TooltipEntryToggleAction(
    private val disabledItems : Map<Int, ZDTooltipEntry>,
    private val enabledItems : Map<Int, ZDTooltipEntry>,
    private val presenter : ReportPresenter,
    private val removeEntries : MutableList<Entry>,
    private val addEntries : MutableList<Entry>,
    private val data : ChartData,
    private val removeDatasets : MutableList<DataSet>,
    private val addDataSets : MutableList<DataSet>
) {
    fun run() {
        // Returns quietly without a chart view. isDisable only steers Entry items; data set items
        // go to remove or add by their current visibility.
        fun handleTooltipEntry(item: ZDTooltipEntry, isDisable: Boolean){
            val chartView = presenter.chartView ?: return
            when (item.type) {
                ZDTooltipEntry.Type.Entry -> {
                    val allSeriesEntries = presenter.tooltipState.singleSeriesEntries
                    // The chosen entry's x string or x value picks the column whose entries are
                    // toggled together.
                    val entry = allSeriesEntries[item.tooltipIndex]
                    val filteredItems = ArrayList<Entry>()

                    val chartUserData = chartView.chartUserData
                    if (chartUserData?.itHasThresholdPerCell == true) {
                        chartView.data.dataSets.forEach { ds ->
                            val dataSetInfo = ds.dataSetInfo
                            if (dataSetInfo?.type == ZDDataSetInfo.Type.ThresholdPerCell) {
                                // With a custom category order, threshold entries are matched by x
                                // string instead of numeric x.
                                if (chartView.xAxis.customCategoryOrder.isNotEmpty()) {
                                    filteredItems.addAll(ds.getAllEntriesForXString(entry.xString))
                                } else {
                                    filteredItems.addAll(ds.getAllEntriesForXValue(entry.x))
                                }
                            }
                        }
                    }

                    // Entries with an x string match by string, the others by numeric x; with
                    // entries at x 1, 2, 1 and the chosen one at x 1, the first and third are
                    // collected.
                    allSeriesEntries.forEach {
                        if (it.xString != null) {
                            if (it.xString == entry.xString) {
                                filteredItems.add(it)
                            }
                        } else {
                            if (entry.x == it.x) {
                                filteredItems.add(it)
                            }
                        }
                    }
                    if (isDisable) {
                        // A disable is kept only while the total queued for removal stays below
                        // the visible entry count: with 5 visible, 2 already queued and 3
                        // filtered, 5 < 5 fails and the whole item is dropped.
                        if (removeEntries.size + filteredItems.size < chartView.data.visibleEntryCount) {
                            removeEntries.addAll(filteredItems)
                        }
                    } else {
                        addEntries.addAll(filteredItems)
                    }
                }

                ZDTooltipEntry.Type.DataSet,
                ZDTooltipEntry.Type.Forecast,
                ZDTooltipEntry.Type.TrendLine-> {
                    // A missing data set index becomes -1; if no data set is found, this item is
                    // skipped.
                    val dataSet = data.getDataSetByIndex(item.zdDataSetInfo?.dataSetIndex ?: -1)
                    if(dataSet == null) {
                        return
                    }
                    val datasets = data.getDatasetsToFilterOrAddFor(dataSet)
                    datasets?.forEach {
                        // The clicked data set's visibility sets the direction for every related
                        // data set, whichever map the item came from.
                        when(dataSet.isVisible){
                            true -> {
                                removeDatasets.add(it)
                            }
                            false -> {
                                addDataSets.add(it)
                            }
                        }
                    }
                }

                // Threshold-per-cell data sets toggle alone, without looking up related data sets.
                ZDTooltipEntry.Type.ThresholdPerCell -> {
                    val dataSet = data.getDataSetByIndex(item.zdDataSetInfo?.dataSetIndex ?: -1)
                    if (dataSet == null) return
                    when (dataSet.isVisible) {
                        true -> {
                            removeDatasets.add(dataSet)
                        }

                        false -> {
                            addDataSets.add(dataSet)
                        }
                    }
                }

                else -> {}
            }
        }
        fun isDisabled(item: ZDTooltipEntry) {
            handleTooltipEntry(item,true)
        }
        // Disabled items are handled before enabled ones; the map keys are not used.
        disabledItems.forEach { isDisabled(it.value)}
        fun isEnabled(item: ZDTooltipEntry) {
            handleTooltipEntry(item,false)
        }
        enabledItems.forEach { isEnabled(it.value)}
    }
}
