/*
 * Calls prepareData on the report with the theme properties, logging before and after. The result
 * lives only in the mutated report object.
 */
package com.zoho.dashboards.database

import com.zoho.dashboards.common.ZDDashboardViewThemeProperties
import com.zoho.dashboards.dataModals.ReportProperties
import unnamed.LogHelper

internal suspend fun prepareReportData(
    report: ReportProperties,
    dashboardViewThemeProperties: ZDDashboardViewThemeProperties
) {
    LogHelper.logWithTag("DB Operation", "retrieveReportFromDB Data Preparation Start in Default thread")
    // No context change happens inside this function, so the caller must pick the dispatcher if
    // this work should leave the current thread.
    report.prepareData(dashboardViewThemeProperties)
    LogHelper.logWithTag("DB Operation", "retrieveReportFromDB Data preparation End")
}
