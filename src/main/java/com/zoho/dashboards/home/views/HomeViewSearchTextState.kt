/*
 * Holds the search box text and chosen filter in Compose state, so composables reading them
 * recompose on change.
 */
package com.zoho.dashboards.home.views

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import com.zoho.dashboards.askZia.ZDSearchState
import com.zoho.dashboards.components.selectionFilter.SelectionFilterType

class HomeViewSearchTextState: ZDSearchState {
    override var searchText: String by mutableStateOf("")
    override var enableEarlyFocus: Boolean = true
    /**
     * Default handler writes typed text straight into searchText.
     */
    override var valueChange: (String)->Unit = { searchText = it }

    var selectedFilter: SelectionFilterType by mutableStateOf(SelectionFilterType.All)
}
