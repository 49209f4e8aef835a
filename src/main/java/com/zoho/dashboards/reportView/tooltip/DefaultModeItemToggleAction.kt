package com.zoho.dashboards.reportView.tooltip

import com.zoho.dashboards.dataModals.DashboardsChartType

// Butterfly charts open the data set selection instead of toggling the entry.
internal class DefaultModeItemToggleAction(
    private val state: ZDTooltipState,
    private val actions: ZDTooltipViewActions,
    private val itemState: ZDTooltipItemState,
    private val onToggle: (ZDTooltipEntry) -> Unit,
) : () -> Unit {
    /**
     * chartType is read on every click, not at construction, so a later change to state still
     * selects the branch.
     */
    override fun invoke() {
        if (state.chartType == DashboardsChartType.Butterfly) {
            actions.showDataSetSelectionView(itemState.item)
        } else {
            onToggle(itemState.item)
        }
    }
}
