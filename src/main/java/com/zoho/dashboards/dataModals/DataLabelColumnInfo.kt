/*
 * Names a data label's column, optionally flagged as a percentage.
 */
package com.zoho.dashboards.dataModals

data class DataLabelColumnInfo(val columnIndex: String, val isPercent: Boolean = false)
