package com.zoho.dashboards.shareview.views

import androidx.compose.runtime.MutableState

/**
 * Writes each keystroke into searchText, then passes the same text to the debouncing listener's
 * launchQuery.
 */
class SearchTextChangeListener(private val shareScreenActions: ShareScreenOutActions,private val searchText: MutableState<String>): (String) -> Unit {

    override fun invoke(it: String) {


        searchText.value = it
        shareScreenActions.getDebouncingQueryTextListener().launchQuery(it)
    }
}
