package com.zoho.dashboards.askZia

/**
 * ZDSearchState this interface is used to maintain the state of a search box.
 */
interface ZDSearchState {

    /**
     * searchText this is used for maintaining the text that is entered in the search box.
     */
    var searchText: String
    /**
     * Mutable callback taking a String; implementers may replace it.
     */
    var valueChange: (String) -> Unit
    var enableEarlyFocus: Boolean
}
