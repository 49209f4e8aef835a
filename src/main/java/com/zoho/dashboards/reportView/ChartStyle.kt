package com.zoho.dashboards.reportView

import com.zoho.dashboards.dataModals.DashboardsChartType

// Chart type paired with its black and white icon resources
data class ChartStyle(val chartType: DashboardsChartType, val blackImage: Int, val whiteImage: Int)
