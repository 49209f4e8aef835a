/*
 * Posts one filter request to presenter.filterDetails for each non-empty list, in the order add
 * entries, remove entries, remove data sets, add data sets. Each post first raises the matching
 * enable or disable flag on the tooltip state. When nothing is left to apply, the tooltip state is
 * told to reset its toggle actions.
 */
package com.zoho.dashboards.reportView.presenter

import com.zoho.charts.model.data.DataSet
import com.zoho.charts.model.data.Entry

internal class TooltipFilterApplyAction(
    private val addDataSets: MutableList<DataSet>,
    private val removeDatasets: MutableList<DataSet>,
    private val addEntries : MutableList<Entry>,
    private val presenter : ReportPresenter,
    private val removeEntries : MutableList<Entry>
) {
    fun run() {
        // Drops data sets already in the wanted state, so a visible set is never re-added and a
        // hidden one never re-removed; this can empty a list and skip its request.
        addDataSets.removeIf { it.isVisible }
        removeDatasets.removeIf { !it.isVisible }

        if (addEntries.isNotEmpty()) {
            // The enable flag is raised before the request is posted.
            presenter.tooltipState.enableActionInProgress = true

            presenter.filterDetails.setValue(
                FilterDetails(
                    isFromTooltip = true,
                    isRemoveOperation = false,
                    isDataSetOperation = false,
                    entries = addEntries,
                    dataSets = null,
                )
            )
        }

        if (removeEntries.isNotEmpty()) {
            presenter.tooltipState.disableActionInProgress = true

            presenter.filterDetails.setValue(
                FilterDetails(
                    isFromTooltip = true,
                    isRemoveOperation = true,
                    isDataSetOperation = false,
                    entries = removeEntries,
                    dataSets = null,
                )
            )
        }

        if (removeDatasets.isNotEmpty()) {
            presenter.tooltipState.disableActionInProgress = true

            presenter.filterDetails.setValue(
                FilterDetails(
                    isFromTooltip = true,
                    isRemoveOperation = true,
                    isDataSetOperation = true,
                    entries = null,
                    dataSets = removeDatasets,
                )
            )
        }

        if (addDataSets.isNotEmpty()) {
            presenter.tooltipState.enableActionInProgress = true

            presenter.filterDetails.setValue(
                FilterDetails(
                    isFromTooltip = true,
                    isRemoveOperation = false,
                    isDataSetOperation = true,
                    entries = null,
                    dataSets = addDataSets,
                )
            )
        }

        // Checked after the visibility pruning, so toggles that all turned out to be no-ops still
        // lead to a reset.
        if (addEntries.plus(removeEntries).isEmpty() && addDataSets.plus(removeDatasets).isEmpty()) {
            presenter.tooltipState.resetTooltipToggleActions = true
        }
    }
}
