/*
 * Filters a fixed workspace list by typed text for a search field. Input arrives through
 * valueChange, which stores the text and recomputes filteredWorkspaceList; both are Compose state,
 * so readers recompose.
 */
package com.zoho.dashboards.home.presenter

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import com.zoho.dashboards.askZia.ZDSearchState
import com.zoho.dashboards.dataModals.WorkSpaceProperties

class AskZiaWorkspaceState(val workspaces: ArrayList<WorkSpaceProperties>) : ZDSearchState {
    override var enableEarlyFocus = false
    override var searchText: String by mutableStateOf("")
    /**
     * Only this callback refilters; assigning searchText directly leaves filteredWorkspaceList
     * stale.
     */
    override var valueChange: (String) -> Unit = {
        searchText = it
        updateWorkspaceList()
    }
    var filteredWorkspaceList by mutableStateOf(workspaces.toList())
    private fun updateWorkspaceList(){
        // Case-insensitive substring match; an empty searchText matches every workspace and restores
        // the full list.
        filteredWorkspaceList = workspaces.filter { it.name.contains(searchText, ignoreCase = true) }
    }
    fun getSearchState() : ZDSearchState{
        return this
    }
}
