/*
 * Declares the callbacks a table view sends outward: loading the last data, a cell tap with its
 * row ID, column, cell, link and image flags and offset, and reaching a list end.
 */
package com.zoho.dashboards.zdfeature.reports.table

import unnamed.CellModel
import androidx.compose.ui.unit.DpOffset

interface ZDTableViewOutActions {
    fun loadLastData(onCompletion: () -> Unit)

    fun onCellClicked(cellMeta: ZDCellSelectionMeta?)

    fun onListEndReached(rowIndex: Int, isBottomToTop: Boolean, onCompletion: () -> Unit)

    data class ZDCellSelectionMeta(val rowID: String, val columnIndex: Int, val cell: CellModel, val isLink: Boolean, val isImage: Boolean, val offset: DpOffset)
}
