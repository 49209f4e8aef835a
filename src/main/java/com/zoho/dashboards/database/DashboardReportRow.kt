package com.zoho.dashboards.database

/**
 * A row of the Dashboard_Reports table: DashboardReportData as stored, with the report meta
 * as its JSON text.
 */
data class DashboardReportRow(
    val dashboardId: Long, val configId: Long, val reportMeta: String, val jsonData: String? = null, val lastUpdatedAt: Long = 0L
)
