package com.zoho.dashboards.zdfeature.reports.table

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset

/**
 * Data class to hold drag session metadata.
 */
internal data class ZDTableResizeMeta(
    val index: Int,
    val offset: DpOffset,
    val initialWidth: Float,
    val initialXOffset: Dp,
    val horizontalXValue: Int,
    val isLastIndex: Boolean
)
