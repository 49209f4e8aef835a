package com.zoho.dashboards.zdfeature.reports.ui

/**
 * Test tags for the breadcrumb bar surfaced by [ZDReportDrillInfoBar].
 */
object ZDReportDrillInfoTestTags {
    /**
     * Every breadcrumb shares one tag and every separator shares another, so tests pick them out
     * by position.
     */
    const val ROOT = "zd_report_drill_info_bar"
    const val BREADCRUMB = "zd_report_drill_info_breadcrumb"
    const val SEPARATOR = "zd_report_drill_info_separator"
}
