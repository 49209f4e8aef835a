/*
 * Runs the report's prepareData with the given theme properties, between start and end log lines.
 * The report is changed in place and nothing is returned.
 */
package com.zoho.dashboards.database

import com.zoho.dashboards.common.ZDDashboardViewThemeProperties
import com.zoho.dashboards.dataModals.ReportProperties
import unnamed.LogHelper

internal suspend fun prepareDashboardReportData(
    report: ReportProperties,
    dashboardViewThemeProperties: ZDDashboardViewThemeProperties
) {
    LogHelper.logWithTag("DB Operation", "retrieveReportFromDB Data Preparation Start in Default thread")
    // There is no dispatcher switch here, so this work runs in whatever coroutine context the
    // caller chose.
    report.prepareData(dashboardViewThemeProperties)
    LogHelper.logWithTag("DB Operation", "retrieveReportFromDB Data preparation End")
}
