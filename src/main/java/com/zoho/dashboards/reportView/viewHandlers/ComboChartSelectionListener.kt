/*
 * Handles taps on combo chart types. A null item toggles whether the combo chart panel is
 * expanded. A non-null item updates the selected chart types, with the presenter passed as both
 * the interaction delegate and the axis delegate. Both paths then refresh the combo selection
 * view.
 */
package com.zoho.dashboards.reportView.viewHandlers

import com.zoho.dashboards.dataModals.DashboardsChartType
import com.zoho.dashboards.reportView.ZDComboChartSelectionAction

class ComboChartSelectionListener(private val viewHandler: ChartsViewHandler): ZDComboChartSelectionAction {
    override fun onItemSelected(item: DashboardsChartType?) {
        if(item == null) {
            viewHandler.reportPresenter.comboChartState.let {
                it.isExpanded = !it.isExpanded
            }
        } else {
            viewHandler.reportPresenter.comboChartState.updateSelectedChartTypes(dashboardsChartType = item, chartInterActionDelegate = viewHandler.presenter, axisDelegate = viewHandler.presenter)
        }
        viewHandler.updateComboSelectionView()
    }
}
