/*
 * Rebuilds a gallery dashboard from stored rows. The rows are read on the IO dispatcher, then
 * mapped into DashboardProperties with its reports, web config and parsed layout. The result, or
 * null when no dashboard row exists, goes to the callback rather than being returned.
 */
package com.zoho.dashboards.database

import com.zoho.dashboards.dataModals.DashboardLayoutModal
import com.zoho.dashboards.dataModals.DashboardProperties
import com.zoho.dashboards.dataModals.ReportProperties
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import unnamed.GeoChartHelpers

/**
 * Retrieve dashboard properties from db
 */
internal suspend fun GalleryDBHelper.retrieveDashboardFromDB(
    id: Long,
    completionBlock: (dashboard: DashboardProperties?) -> Unit
) {
    // Only the database read switches to IO. The mapping and the callback run in the caller's
    // coroutine context.
    val (dashboardDB, layout, reports) = withContext(Dispatchers.IO) { this@retrieveDashboardFromDB.loadDashboardData(id) }
    if (dashboardDB != null) {
        val dashboard = DashboardProperties(dashboardDB)
        dashboard.isGallery = true
        // Without a layout row, the reports, web config and layout are all skipped, and the
        // dashboard is delivered with only its base properties.
        layout?.let { existingLayout ->
            val reportProperties: ArrayList<ReportProperties> = arrayListOf()
            (reports ?: arrayListOf()).forEach { dashboardReportData ->
                reportProperties.add(ReportProperties(dashboardReportData))
            }
            // An empty report list leaves dashboard.reports untouched instead of assigning an
            // empty list.
            if (reportProperties.isNotEmpty()) dashboard.reports = reportProperties
            dashboard.zdWebConfig = GeoChartHelpers.parseJsonOrNull(existingLayout.webLayoutJson)
            // Layout sizes are checked against the reports before the layout is attached. If gson
            // yields null, layoutJson stays unset.
            this.gson.fromJson<DashboardLayoutModal>(
                existingLayout.layoutJson,
                DashboardLayoutModal::class.java
            )?.let { layoutModal ->
                validateLayoutSizes(dashboard.reports ?: arrayListOf(), layoutModal)
                dashboard.layoutJson = layoutModal
            }
        }
        Timber.tag("DB Operation").d("retrieveDashboardFromDB Ended")
        completionBlock.invoke(dashboard)
    } else {
        completionBlock.invoke(null)
    }
}
