/*
 * Prepares a single report's data with the given theme properties. It writes log lines at the
 * start and end so the duration of the step can be traced.
 */
package com.zoho.dashboards.database

import com.zoho.dashboards.common.ZDDashboardViewThemeProperties
import com.zoho.dashboards.dataModals.ReportProperties
import unnamed.LogHelper

internal suspend fun prepareReportData(
    report: ReportProperties,
    dashboardViewThemeProperties: ZDDashboardViewThemeProperties
) {
    LogHelper.log("DB Operation", "retrieveReportFromDB Data Preparation Start in Default thread")
    report.prepareData(dashboardViewThemeProperties)
    LogHelper.log("DB Operation", "retrieveReportFromDB Data preparation End")
}
