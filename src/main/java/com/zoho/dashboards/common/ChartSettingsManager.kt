package com.zoho.dashboards.common

import com.zoho.dashboards.dataModals.DashboardChartData
import com.zoho.dashboards.reportView.presenter.TooltipDataModel

/**
 * The chart settings of the report on screen that its tooltip reads: the report screen hands over its chart data
 * when it lays out the tooltip; the tooltip is on when that chart carries tooltip data.
 */
class ChartSettingsManager {
    /** The chart data of the report on screen; null when no report screen has laid out its tooltip. */
    var chartData: DashboardChartData? = null

    /** Null when no report is on screen, else whether its chart carries tooltip data. */
    fun isTooltipEnabled(): Boolean? = chartData?.let { it.toolTipData != null }

    fun getCurrentTooltipData(): TooltipDataModel? = chartData?.toolTipData
}
