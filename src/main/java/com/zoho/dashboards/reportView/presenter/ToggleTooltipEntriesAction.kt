/*
 * Applies a tooltip toggle in two phases that share four lists. TooltipEntryToggleAction fills the
 * entries and data sets to remove or add, then TooltipFilterApplyAction turns them into filter
 * requests; run suspends until both finish.
 */
package com.zoho.dashboards.reportView.presenter

import com.zoho.charts.model.data.ChartData
import com.zoho.charts.model.data.DataSet
import com.zoho.charts.model.data.Entry
import com.zoho.dashboards.reportView.tooltip.ZDTooltipEntry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ToggleTooltipEntriesAction(
    private val disabledItems : Map<Int, ZDTooltipEntry>,
    private val enabledItems : Map<Int, ZDTooltipEntry>,
    private val presenter : ReportPresenter,
    private val data : ChartData) {
    suspend fun run() {
        //Disable and enable item
        val removeEntries = mutableListOf<Entry>()
        val removeDatasets = mutableListOf<DataSet>()
        val addEntries = mutableListOf<Entry>()
        val addDataSets = mutableListOf<DataSet>()
        // Collection runs on the Default dispatcher; the lists are read only after this block
        // returns, so the second phase sees them complete.
        withContext(Dispatchers.Default){
            TooltipEntryToggleAction(
                disabledItems,
                enabledItems,
                presenter,
                removeEntries,
                addEntries,
                data,
                removeDatasets,
                addDataSets
            ).run()
        }
        // The apply step runs on Main because it updates the presenter's filter details and
        // tooltip state.
        withContext(Dispatchers.Main){
            TooltipFilterApplyAction(
                addDataSets,
                removeDatasets,
                addEntries,
                presenter,
                removeEntries
            ).run()
        }
    }
}
