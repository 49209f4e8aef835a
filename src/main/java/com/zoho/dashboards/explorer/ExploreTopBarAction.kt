/*
 * Top-bar callbacks: back, more and sort taps with an anchor offset, plus search toggling and
 * text.
 */
package com.zoho.dashboards.explorer

import androidx.compose.ui.geometry.Offset

interface ExploreTopBarAction {
    fun onBackIconPressed()
    fun onMoreClick(offset : Offset)
    fun onSortClick(offset: Offset)
    fun onSearchToggle(isSearchActive : Boolean)
    fun onSearchTextChange(searchText : String?)
}
