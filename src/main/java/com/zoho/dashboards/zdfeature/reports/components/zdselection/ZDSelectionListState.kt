/*
 * Holds a popup list's entries, chosen entry, offset and full-screen flag. initialize sets all
 * four at once, while onSelect changes only the chosen entry.
 */
package com.zoho.dashboards.zdfeature.reports.components.zdselection

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset

class ZDSelectionListState {

    var options by mutableStateOf(listOf<ZDPopupSelectionItem>())
        private set

    /**
     * offset and isFullScreenMode are plain fields, unlike options and selectedItem, so changing
     * only them does not trigger recomposition.
     */
    var offset: Offset = Offset.Zero
        private set

    var selectedItem: ZDPopupSelectionItem? by mutableStateOf(null)
        private set

    var isFullScreenMode = false

    fun initialize(
        options: List<ZDPopupSelectionItem> = emptyList(),
        selectedItem: ZDPopupSelectionItem? = null,
        offset: Offset = Offset.Zero,
        isFullScreenMode: Boolean = false
    ) {
        // Omitted arguments fall back to their defaults, so a call with no arguments empties the
        // list and clears the selection.
        this.options = options
        this.offset = offset
        this.selectedItem = selectedItem
        this.isFullScreenMode = isFullScreenMode
    }

    fun onSelect(selectedItem: ZDPopupSelectionItem) {
        this.selectedItem = selectedItem
    }
}
