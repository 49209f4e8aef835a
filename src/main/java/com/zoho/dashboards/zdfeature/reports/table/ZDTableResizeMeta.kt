package com.zoho.dashboards.zdfeature.reports.table

import unnamed.Callback2
import unnamed.DateSelection

/**
 * Data class to hold drag session metadata.
 */
private data class ZDTableResizeMeta(
    val index: Int,
    val offset: DateSelection,
    val initialWidth: Float,
    val initialXOffset: Callback2,
    val horizontalXValue: Int,
    val isLastIndex: Boolean
)
