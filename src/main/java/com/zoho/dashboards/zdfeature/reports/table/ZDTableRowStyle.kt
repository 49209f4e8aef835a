/*
 * Per-row layout data: row ID, height, and each column's width in dp.
 */
package com.zoho.dashboards.zdfeature.reports.table

data class ZDTableRowStyle(
    val rowId: String,
    val height: Float,
    val columnWidths: List<Float>,
    val selectedColumn: Int? = null,
    val selectedRow: Int? = null
)
