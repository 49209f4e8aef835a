/*
 * Holds one entry's dataset and X/Y indices, tooltip label and data lists, raw values and optional
 * display extras.
 */
package com.zoho.dashboards.dataModals

/**
 * As a data class, equality and copy cover every field, and the last seven parameters have
 * defaults so callers may omit them.
 */
data class EntryInfo(
    val dataSetIndex: Int,
    val Xindex: Int,
    val Yindex: Int,
    val tooltipLabels: List<String>,
    val tooltipData: List<String>,
    val data: ArrayList<Any>,
    val XLabel: String,
    val xValue: Any,
    val yValue: Any,
    val dataLabelValue: ArrayList<String?> = arrayListOf(),
    val formattedValue: String? = null,
    val size: Double? = null,
    val color: Int? = null,
    val anomalyDataInfo: Map<String, Any>? = null,
    val entryType: ZDEntryType = ZDEntryType.NONE,
    val tooltipImageFlags: List<String> = emptyList()
)
