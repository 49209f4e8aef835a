/*
 * Reads a dashboard, its layout and its reports on the IO dispatcher, then builds
 * DashboardProperties on the caller's context and passes it to the callback, or null when no
 * dashboard exists for the id.
 */
package com.zoho.dashboards.database

import com.zoho.dashboards.dataModals.DashboardLayoutModal
import com.zoho.dashboards.dataModals.DashboardProperties
import com.zoho.dashboards.dataModals.ReportProperties
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import timber.log.Timber
import unnamed.GeoChartHelpers
import kotlinx.coroutines.withContext

suspend fun DashboardDBHelper.retrieveDashboardFromDB(completionBlock: ((DashboardProperties?) -> Unit), id: Long) {
    var dashboardEntity: DashboardEntity? = null
    var layoutEntity: LayoutEntity? = null
    var reportEntities: List<ReportEntity>? = null
    withContext(Dispatchers.IO) {
        dashboardEntity = dashboardDatabaseDOA.getDashboard(id)
        layoutEntity = dashboardDatabaseDOA.getLayout(id)
        // With no dashboard found the report lookup uses id 0, but its result is then never used.
        reportEntities =
            dashboardDatabaseDOA.getDashboardReportsEntity(dashboardEntity?.id ?: 0L)
    }
    if (dashboardEntity != null) {
        val dashboardProperties: DashboardProperties = DashboardProperties(dashboardEntity!!)
        // Reports, web config and layout are attached only when a layout row exists; otherwise the
        // callback gets the bare dashboard properties.
        layoutEntity?.let { context ->
            val reportProps = (reportEntities ?: ArrayList()).mapNotNullTo(ArrayList<ReportProperties>()) {
                ReportProperties(it)
            }
            // An empty list leaves reports unset instead of assigning it.
            if (reportProps.isNotEmpty()) {
                dashboardProperties.reports = reportProps
            }
            val layout: DashboardLayoutModal? = gson.fromJson(context.layoutJson, DashboardLayoutModal::class.java)
            dashboardProperties.zdWebConfig = GeoChartHelpers.parseJsonOrNull(context.webLayoutJson)
            layout?.let {
                // Layout sizes are checked against the reports before the layout is stored.
                validateLayoutSizes(
                    dashboardProperties.reports ?: ArrayList(),
                    layout
                )
                dashboardProperties.layoutJson = layout
            }
        }
        Timber.tag("DB Operation")
        Timber.d("retrieveDashboardFromDB Ended")
        completionBlock(dashboardProperties)
    } else {
        completionBlock(null)
    }
}
