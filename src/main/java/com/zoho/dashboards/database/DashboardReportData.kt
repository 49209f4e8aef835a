package com.zoho.dashboards.database

import com.zoho.zdcore.modals.ZDViewMeta.DashboardReport

/**
 *  DashboardReportData will hold Dashboard report meta, saved report dashboard data.
 *
 */
data class DashboardReportData(
    val dashboardId: Long, val configId: Long, val reportMeta: DashboardReport, var jsonData: String? = null, var lastUpdatedAt: Long = 0L
)
