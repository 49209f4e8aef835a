/*
 * Loads one report for display and hands it to a callback. The entity is read on the IO dispatcher
 * and wrapped in ReportProperties. A web view report is then returned with its raw stored data.
 * Otherwise, when no fetch is pending, the report is prepared on the Default dispatcher first. On
 * each path completionBlock is called exactly once, with null when nothing is stored.
 */
package com.zoho.dashboards.database

import com.zoho.dashboards.common.ZDDashboardViewThemeProperties
import com.zoho.dashboards.dataModals.ReportDataModal
import com.zoho.dashboards.dataModals.ReportProperties
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import unnamed.LogHelper

internal suspend fun GalleryDBHelper.retrieveReportFromDB(
    configId: Long,
    id: Long,
    workspaceId: Long,
    completionBlock: (report: ReportProperties?) -> Unit,
    dashboardViewThemeProperties: ZDDashboardViewThemeProperties,
) {
        val reportDB = withContext(Dispatchers.IO) { this@retrieveReportFromDB.loadReport(id, workspaceId, configId) }
        LogHelper.log("DB Operation", "retrieveReportFromDB IO Thread over")
        if (reportDB == null) {
            LogHelper.log("DB Operation", "retrieveReportFromDB Main Thread retrieveReportFromDB End Report Not Found")
            completionBlock.invoke(null)
            return
        }
        val report = ReportProperties(reportDB)
        report.rotated = report.metaChartType.isHorizontal()

        // Web view reports skip preparation. An empty ReportDataModal is attached, and the raw
        // stored data is kept in jsonString for the web view to render.
        if (report.shouldLoadWebView()) {
            ReportDataModal().also {
                report.reportData = it
                report.jsonString = reportDB.data
                completionBlock.invoke(report)
                return
            }
        }
        // When a fetch is still pending, the report is passed back unprepared.
        if (!report.shouldFetchdata) {
            val updatedViewThemeProperties = dashboardViewThemeProperties
            withContext(Dispatchers.Default) {
                prepareReportData(
                    report,
                    updatedViewThemeProperties
                )
            }
        }
        Timber.tag("DB Operation").d("retrieveReportFromDB Main Thread retrieveReportFromDB End")
        completionBlock.invoke(report)
    }
