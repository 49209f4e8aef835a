/*
 * Fixed tags shared by the coming-soon sheet and its UI tests.
 */
package com.zoho.dashboards.zdfeature.reports.ui

object ZDComingSoonSheetTestTags {
    const val SHEET = "zd_report_coming_soon_sheet"
    const val CLOSE = "zd_report_coming_soon_close"
}
