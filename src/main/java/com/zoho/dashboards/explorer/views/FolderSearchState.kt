/*
 * Connects the search bar to the folder list. Each change to the query filters the full folder map
 * by name into the caller's visible-folders state. The typed text lives in a caller-owned state,
 * so it survives this object being rebuilt.
 */
package com.zoho.dashboards.explorer.views

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import unnamed.FolderItem
import com.zoho.dashboards.askZia.ZDSearchState as SearchFieldState

class FolderSearchState(
    folderList: Map<String, FolderItem>,
    folderListState: MutableState<Map<String, FolderItem>>,
    searchTextState: MutableState<String>
) : SearchFieldState {
    override var searchText by searchTextState

    // Keeps only the folders whose name contains the typed text, ignoring case
    override var valueChange: (String) -> Unit = { currentValue ->
        val filteredMap = mutableMapOf<String, FolderItem>()
        folderList.forEach { (id, folder) ->
            if (folder.name.contains(currentValue, ignoreCase = true)) {
                // Matches keep the source map's iteration order. An empty query matches every name
                // and restores the full list.
                filteredMap[id] = folder
            }
        }
        folderListState.value = filteredMap
        searchText = currentValue
    }

    override var enableEarlyFocus = false
}
