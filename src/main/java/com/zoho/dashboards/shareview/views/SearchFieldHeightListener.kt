/*
 * Stores the measured height of the search field for SearchSuggestionsContent's height limit.
 */
package com.zoho.dashboards.shareview.views

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntSize

class SearchFieldHeightListener(private val searchFieldHeight: MutableState<Int>): (IntSize) -> Unit {
    override fun invoke(it: IntSize) {


        searchFieldHeight.value = it.height


    }
}
