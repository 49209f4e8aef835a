/*
 * Keeps one page state per composition, reloads it from a coroutine whenever the tab, a sort
 * choice, a filter or the search input changes, and shows the page inside a pull-to-refresh
 * wrapper. Pull-to-refresh does not reload the page itself: it hands the work to the card action.
 */
package com.zoho.dashboards.home.views

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

import com.zoho.dashboards.components.PullRefreshContainer

@Composable
fun HomeListContainer(
    contentType: HomeViewTabPageContentState.ContentType,
    errorState: ErrorState,
    filterState: HomeAndSearchViewFilterState,
    sortOption: HomeViewSortOption,
    action: HomeItemCardAction
) {
    val localContext = LocalContext.current
    // Built only on first composition, so later argument values are not copied into it; the effect
    // below keys on the state's own fields.
    val pageState =
        remember {
            HomeViewTabPageContentState(
                contentType = contentType,
                errorState = errorState,
                homeViewSort = sortOption,
                filterState = filterState
            )
        }
    // Reload whenever the tab, sort order, filters or search input change
    LaunchedEffect(
        pageState.contentType,
        pageState.homeViewSort?.favouritesTabSortOption?.value,
        pageState.homeViewSort?.dashboardTabSortOption?.value,
        pageState.homeViewSort?.workspaceTabSortOption?.value,
        filterState.favViewFilter,
        filterState.workspaceViewFilter,
        filterState.dashboardsViewFilter,
        filterState.searchViewFilter,
        filterState.searchState.searchText,
        filterState.isSearchEnabled
    ) {
        // With search on, results come from the search loader and the search state; otherwise the
        // current tab's data is loaded.
        if (filterState.isSearchEnabled) {
            pageState.loadSearchData(localContext, filterState.searchState)
        } else {
            pageState.loadData(localContext)
        }
    }
    PullRefreshContainer(
        refreshing = pageState.isRefreshing,
        enabled = true,
        onRefresh = remember(pageState, action) {
            {
                // Set before calling the action so the indicator shows at once; the action's
                // callback clears it when refreshing ends.
                pageState.isRefreshing = true
                action.onRefresh { pageState.isRefreshing = false }
            }
        }) {
        HomeViewTabPageContent(
            state = pageState,
            action = action
        )
    }
}
