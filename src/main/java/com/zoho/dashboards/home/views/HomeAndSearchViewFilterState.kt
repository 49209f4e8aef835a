/*
 * Keeps the home bar's search toggle, search text state and one selection filter per tab as
 * Compose state, so readers recompose on change. Every getter and setter routes by the same rule:
 * with search enabled it uses the search slot, otherwise Favourites, Workspaces and Dashboards use
 * their own slot and any other option falls back to the search slot. Each tab therefore keeps its
 * last filter across tab switches.
 */
package com.zoho.dashboards.home.views

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.zoho.dashboards.components.selectionFilter.SelectionFilterType
import com.zoho.dashboards.components.selectionFilter.ViewType
import com.zoho.dashboards.components.selectionFilter.ZDSelectionFilterUtil
import com.zoho.dashboards.home.presenter.ZDHomeNavOption

class HomeAndSearchViewFilterState {
    /**
     * When true, getSelectedFilter, updateFilterType and getDefaultFilterList ignore the tab and
     * use the search filter.
     */
    var isSearchEnabled by mutableStateOf(false)
    /** Whether the bar offers search (and sort) at all. */
    var allowSearch by mutableStateOf(true)
    var searchState by mutableStateOf(HomeViewSearchTextState())
    /**
     * Each filter starts at All, and a tab's choice persists while another tab or search is
     * active.
     */
    var favViewFilter: SelectionFilterType by mutableStateOf(SelectionFilterType.All)
    var workspaceViewFilter: SelectionFilterType by mutableStateOf(SelectionFilterType.All)
    var dashboardsViewFilter: SelectionFilterType by mutableStateOf(SelectionFilterType.All)
    var searchViewFilter: SelectionFilterType by mutableStateOf(SelectionFilterType.All)

    fun getSelectedFilter(contentType : ZDHomeNavOption):  SelectionFilterType {
       return if (isSearchEnabled) {
            searchViewFilter
        } else {
            when (contentType) {
                ZDHomeNavOption.Favourites -> favViewFilter
                ZDHomeNavOption.Workspaces -> workspaceViewFilter
                ZDHomeNavOption. Dashboards -> dashboardsViewFilter
                else-> {
                    searchViewFilter
                }
            }
        }
    }
    fun updateFilterType(contentType : ZDHomeNavOption, selectedFilter : SelectionFilterType){
        if (isSearchEnabled) {
            searchViewFilter = selectedFilter
        } else {
            when (contentType) {
                ZDHomeNavOption.Favourites -> favViewFilter = selectedFilter
                ZDHomeNavOption.Workspaces -> workspaceViewFilter = selectedFilter
                ZDHomeNavOption. Dashboards -> dashboardsViewFilter = selectedFilter
                else -> searchViewFilter = selectedFilter
            }
        }
    }

    /**
     * Picks the ViewType with the same branching as getSelectedFilter, so the offered list and the
     * selected filter come from the same context.
     */
    fun getDefaultFilterList(contentType : ZDHomeNavOption): List<SelectionFilterType> {
        return if (isSearchEnabled) {
             ZDSelectionFilterUtil.getSelectionFilterTypesForView(ViewType.HomeSearchView, false)
        } else {
             when (contentType) {
                ZDHomeNavOption.Favourites ->  ZDSelectionFilterUtil.getSelectionFilterTypesForView(ViewType.HomeFavourites, false)
                ZDHomeNavOption.Workspaces -> ZDSelectionFilterUtil.getSelectionFilterTypesForView(ViewType.HomeWorkspaceView, false)
                ZDHomeNavOption. Dashboards ->  ZDSelectionFilterUtil.getSelectionFilterTypesForView(ViewType.HomeDashboardView, false)
                else ->  ZDSelectionFilterUtil.getSelectionFilterTypesForView(ViewType.HomeSearchView, false)
            }
        }
    }

}
