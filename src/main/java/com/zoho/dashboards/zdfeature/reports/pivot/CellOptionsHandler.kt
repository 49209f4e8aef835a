package com.zoho.dashboards.zdfeature.reports.pivot

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import unnamed.PivotCell
import unnamed.PivotCellOption as MenuItem
import unnamed.PivotTableModel
import unnamed.PivotData

/**
 * Prepares and displays menu options for a Pivot cell.
 *
 * Updates the cell and resize offsets, builds the menu items,
 * toggles visibility, and stores the selected cell.
 *
 * @param state the Pivot model returning available cell menu items.
 * @param cellOptionOffset Updated with the cell offset.
 * @param resizeOptionOffset Updated with the resize offset.
 * @param cellMoreOptions Built menu items for the selected Pivot cell.
 * @param showCellMoreOptions Whether the Pivot cell menu should be displayed.
 * @param selectedPivotCell Set to the Pivot cell for which the menu is being shown.
 * @param itemStyle Style passed to the model when building the menu items.
 * @param cell The Pivot cell the menu is shown for.
 * @param index Index passed to the model when building the menu items.
 * @param resizeOffset Offset stored into [resizeOptionOffset].
 * @param cellOffset Offset stored into [cellOptionOffset].
 */
internal fun showCellOptions(
    state: PivotTableModel,
    cellOptionOffset: MutableState<Offset>,
    resizeOptionOffset: MutableState<Offset>,
    cellMoreOptions: MutableState<List<MenuItem>>,
    showCellMoreOptions: MutableState<Boolean>,
    selectedPivotCell: MutableState<PivotCell?>,
    itemStyle: PivotData,
    cell: PivotCell,
    index: Int,
    resizeOffset: Offset,
    cellOffset: Offset,
) {
    // Offsets and menu items are written before showCellMoreOptions turns true, so readers of that
    // flag find them already set.
    cellOptionOffset.value = cellOffset
    resizeOptionOffset.value = resizeOffset
    cellMoreOptions.value = state.cellOptions(itemStyle, cell, index, false)
    showCellMoreOptions.value = true
    // resetMoreOptionsIfHidden clears this cell and the menu items once showCellMoreOptions is
    // false again.
    selectedPivotCell.value = cell
}
