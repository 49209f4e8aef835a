/*
 * Shows the contact suggestions in a column, with the list height capped to the room left below
 * the search field. Picking a contact adds it, empties the query and reloads contacts with an
 * empty query.
 */
package com.zoho.dashboards.shareview.views

import androidx.compose.runtime.Composable
import com.zoho.dashboards.common.toDp
import com.zoho.dashboards.shareview.views.sharescreen.ContactSuggestionList
import androidx.compose.foundation.layout.ColumnScope
import unnamed.ComposeUtils
import unnamed.ContactItem
import unnamed.ModifierExtensions
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp

class SearchSuggestionsContent(
    private val searchResults: List<ContactItem>,
    private val shareScreenActions: ShareScreenOutActions,
    private val searchText: MutableState<String>,
    private val screenHeight: MutableState<Int>,
    private val searchFieldHeight: MutableState<Int>,
) {
    @Composable
    operator fun ColumnScope.invoke() {

        // Available height is the screen height minus the search field height minus a fixed 46.
        // For example, if the toDp results are 800 and 56, the maximum height is 698 dp.
        val heightDp = screenHeight.value.toDp() -
                searchFieldHeight.value.toDp() -
                46f

        ContactSuggestionList(
            Modifier.heightIn(min = 0.dp, max = heightDp.dp).padding(bottom = 48.dp),
            searchResults,
            {
                shareScreenActions.addSelectedItem(it)
                // The text is cleared before the empty-query fetch, so the field and the list
                // reset together.
                searchText.value = ""
                shareScreenActions.getContacts("")
            }
        )
    }
}
