package com.zoho.dashboards.database

/**
 * Table and column names of [ReportDataEntity] (the downloaded report data), as the database
 * creates them.
 */
object ReportDataTable {
    const val name = DashboardsTable.REPORTS_DATA
    const val wId = "WID"
    const val configId = "ConfigID"
    const val dId = "DID"
    const val data = "Data"
}
