package com.zoho.dashboards.workspaceView.views

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import com.zoho.dashboards.askZia.ZDSearchState
import com.zoho.dashboards.components.selectionFilter.SelectionFilterType

/**
 * Search box state of the workspace view: whether search is on, the typed text and the selected
 * type filter. A fresh instance starts with search off and empty text.
 */
class WorkspaceViewSearchState(val isGallery: Boolean) : ZDSearchState {
    var isSearchViewEnabled: Boolean by mutableStateOf(false)

    override var searchText: String by mutableStateOf("")
    override var enableEarlyFocus: Boolean = true
    override var valueChange: (String) -> Unit = { searchText = it }

    var selectedFilter: SelectionFilterType by mutableStateOf(SelectionFilterType.All)
}
