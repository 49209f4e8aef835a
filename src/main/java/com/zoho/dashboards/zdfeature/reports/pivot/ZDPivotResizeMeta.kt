/*
 * Holds the row, cell, column index and gesture offsets needed for a pivot column resize.
 */
package com.zoho.dashboards.zdfeature.reports.pivot

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import unnamed.BaseCell
import unnamed.PivotRow

internal data class ZDPivotResizeMeta(
    val row: PivotRow,
    val cell: BaseCell,
    val index: Int,
    val offset: DpOffset,
    val initialXOffset: Dp,
    val horizontalXValue: Int
) {
    /**
     * False for a one-cell row, since index 0 is excluded.
     */
    val isLastIndex: Boolean
        get() = row.cells.lastIndex == index && index != 0
}
