/*
 * Clears the chosen pivot cell and its menu items once the cell options menu is hidden.
 */
package com.zoho.dashboards.zdfeature.reports.pivot

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import unnamed.PivotCell
import unnamed.PivotCellOption as MenuItem

internal suspend fun resetMoreOptionsIfHidden(
    scope: CoroutineScope,
    showCellMoreOptions: MutableState<Boolean>,
    selectedPivotCell: MutableState<PivotCell?>,
    cellMoreOptions: MutableState<List<MenuItem>>
) {
    // While the menu is still showing, the selection and its items are kept.
    if (!showCellMoreOptions.value) {
        selectedPivotCell.value = null
        cellMoreOptions.value = emptyList()
    }
}
