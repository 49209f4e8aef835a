package com.zoho.dashboards.reportView

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.zoho.charts.plot.charts.ZChart
import com.zoho.dashboards.Handlers.common.ChartInterActionDelegate
import com.zoho.dashboards.Handlers.common.DashboardAxisDelegate
import com.zoho.dashboards.common.ChartUtils
import com.zoho.dashboards.dataModals.DashboardsChartType
import com.zoho.dashboards.dataModals.ReportDataModal

class ZDComboChartState(
    val chartView: ZChart,
    val reportData: ReportDataModal
) {
    /**
     * Represents the state of an expanded chart view.
     *
     * This variable is of type `MutableState<Boolean>`, indicating that it is a mutable state of a boolean value.
     * It is used to track whether the chart is currently expanded or not.
     */
    private val isExpandedState: MutableState<Boolean> = mutableStateOf(false)

    /**
     * Represents a boolean property indicating whether something is expanded or not.
     *
     * @property isExpanded The current expansion state, which can be `true` (expanded) or `false` (collapsed).
     */
    var isExpanded: Boolean
        get() = isExpandedState.value
        set(value) {
            isExpandedState.value = value
        }

    /**
     * Determines whether all combo chart types are currently selected.
     */
    val isAllSelected: Boolean
        get() = reportData.chartData.currentComboTypes.size == reportData.chartData.comboTypes.size

    /**
     * Returns whether the given [DashboardsChartType] is currently selected in the combo chart.
     *
     * @param chartType The chart type to check.
     * @return `false` if all types are selected, otherwise whether [chartType] is among the current combo types.
     */
    fun isSelected(chartType: DashboardsChartType): Boolean {
        // With every type selected, no single type reports as selected, so no individual type is
        // highlighted in the "all" state.
        return if (isAllSelected) {
            false
        } else {
            reportData.chartData.currentComboTypes.contains(chartType)
        }
    }

    /**
     * Updates which chart types are rendered in the combo chart based on [dashboardsChartType].
     *
     * For the combo type, re-applies the combo types and enables them in the chart unless all are
     * already selected; otherwise toggles [dashboardsChartType] in the current selection. After updating,
     * sets combo-selected charts, configures event listeners (via [ChartUtils.setEventListeners]), and
     * enables/disables the types in the chart ([ChartUtils.filterAndEnableTypes]).
     *
     * @param dashboardsChartType The chart type whose selection state is to be updated.
     * @param chartInterActionDelegate Delegate for chart interaction callbacks.
     * @param axisDelegate Delegate for dashboard axis updates.
     */
    fun updateSelectedChartTypes(
        dashboardsChartType: DashboardsChartType,
        chartInterActionDelegate: ChartInterActionDelegate,
        axisDelegate: DashboardAxisDelegate
    ) {
        if (dashboardsChartType == DashboardsChartType.Combo) {
            if (isAllSelected) return
            // The selection is captured before comboTypes is reassigned, so filterAndEnableTypes
            // compares against the selection that was in effect before this call.
            val oldTypes = reportData.chartData.currentComboTypes
            reportData.chartData.comboTypes = reportData.chartData.comboTypes
            ChartUtils.setComboChartSelectedCharts(reportData.chartData.currentComboTypes)
            ChartUtils.filterAndEnableTypes(
                chartView,
                reportData.chartData.comboTypes,
                oldTypes
            )
        } else {
            // A copy is required because currentComboTypes is mutated in place below; holding the
            // same list would leave nothing to compare against.
            val oldComboChartTypes = ArrayList<DashboardsChartType>()
            oldComboChartTypes.addAll(reportData.chartData.currentComboTypes)

            // Tapping a type while all are selected narrows the selection to that type alone.
            if (isAllSelected) {
                reportData.chartData.currentComboTypes = arrayListOf(dashboardsChartType)
            } else if (!isAllSelected) {
                if (reportData.chartData.currentComboTypes.contains(dashboardsChartType)) {
                    reportData.chartData.currentComboTypes.remove(dashboardsChartType)
                    // Deselecting the last remaining type restores every combo type, so the
                    // selection is never left empty.
                    if (reportData.chartData.currentComboTypes.isEmpty()) {
                        reportData.chartData.currentComboTypes.addAll(reportData.chartData.comboTypes)
                    }
                } else {
                    reportData.chartData.currentComboTypes.add(dashboardsChartType)
                }
            }
            // The chart's selected types and listeners are refreshed before the types are
            // re-enabled, then the plot is redrawn.
            ChartUtils.setComboChartSelectedCharts(reportData.chartData.currentComboTypes)
            ChartUtils.setEventListeners(
                chartView = chartView,
                chartType = DashboardsChartType.Combo,
                chartInterActionDelegate = chartInterActionDelegate,
                isPreview = false,
                axisDelegate = axisDelegate,
                isSingleSeries = reportData.chartData.isSingleSeries()
            )
            ChartUtils.filterAndEnableTypes(
                chartView,
                reportData.chartData.comboTypes,
                oldComboChartTypes
            )
        }
        // Marks the plot as changed before invalidate so the next draw uses the new set of enabled
        // types.
        chartView.plotAffected()
        chartView.invalidate()
    }
}
