/*
 * Holds fixed tag strings for the table's header and data cells.
 */
package com.zoho.dashboards.zdfeature.reports.ui

object ZDTableContentTestTags {
    const val HEADER_CELL = "zd_reports_table_header_cell"
    const val DATA_CELL = "zd_reports_table_data_cell"
}
