/*
 * Holds the observable list state for one tab of the home view and fills it from repository flows.
 * A caller reads the Compose-backed items, isRefreshing and name, and runs loadData or
 * loadSearchData in a coroutine. Those methods combine the repository flows for the tab. They pick
 * the lists that match the selected filter, convert them to ListDataModal, optionally sort them
 * and write the result into items. Each emission also clears isRefreshing. The filter and sort are
 * read again inside every combine step, so later emissions follow whatever values those state
 * objects hold at that moment.
 */
package com.zoho.dashboards.home.views

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.zoho.dashboards.common.AppDelegate
import com.zoho.dashboards.common.ErrorType
import com.zoho.dashboards.common.ListDataModal
import com.zoho.dashboards.common.ListDataType
import com.zoho.dashboards.components.selectionFilter.SelectionFilterType
import com.zoho.dashboards.components.zdGlobalMore.MoreOptionUtils
import com.zoho.dashboards.home.repository.HomeViewRepository
import com.zoho.dashboards.homeSearch.dataManager.DashboardListRepository
import com.zoho.zdcommon.ZDFeatures
import unnamed.FeatureItem
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine

/**
 * The tab's content type, error source, sort options and filter state are fixed at construction;
 * only items, isRefreshing and name change afterwards.
 */
class HomeViewTabPageContentState(
    val contentType: ContentType,
    val isSearchMode: Boolean = false,
    val errorState: ErrorState = ErrorState(),
    val homeViewSort : HomeViewSortOption? = null,
    val filterState: HomeAndSearchViewFilterState,
) {
    var items by mutableStateOf(emptyList<ListDataModal>())
    /**
     * Starts true, so isListEmpty stays false until the first emission or error arrives, and
     * nothing reads as empty before loading has finished.
     */
    var isRefreshing by mutableStateOf(true)
    var name by mutableStateOf("")

    val shouldShowFavIcon
        get() = contentType != ContentType.Favourites

    /**
     * Dashboards and Workspaces share the workspace list error; All, Owned and Shared report no
     * error.
     */
    val errorType: ErrorType
        get() = when (contentType) {
            ContentType.Dashboards, ContentType.Workspaces -> errorState.workspaceListErrorType
            ContentType.Favourites -> errorState.favouriteErrorType
            else -> ErrorType.None
        }

    /**
     * An enabled search overrides the tab, so every tab then uses searchViewFilter. The All, Owned
     * and Shared content types also fall back to it.
     */
    val selectedFilterType: SelectionFilterType
        get() = when {
            filterState.isSearchEnabled -> filterState.searchViewFilter
            else -> {
                when (contentType) {
                    ContentType.Favourites -> filterState.favViewFilter
                    ContentType.Dashboards -> filterState.dashboardsViewFilter
                    ContentType.Workspaces -> filterState.workspaceViewFilter
                    else -> filterState.searchViewFilter
                }
            }
        }

    val isListEmpty: Boolean
        get() = !isRefreshing && items.isEmpty()

    /**
     * Suspends for as long as the combined flows keep emitting, so it should run in a coroutine
     * whose lifetime matches the tab. Content types other than the three handled here return at
     * once and leave isRefreshing unchanged.
     */
    suspend fun loadData(context: Context) {
        val repository = HomeViewRepository(context)
        when (contentType) {
            ContentType.Favourites -> {
                val workspaceListFlow = repository.favouriteWorkspacesData
                val dashboardListFlow = repository.favouriteDashboardsData
                val reportsListFlow = repository.favouriteReportsData
                // Combine emits only after all three repository flows have produced a value, and
                // then again whenever any of them changes.
                combine(
                    workspaceListFlow,
                    dashboardListFlow,
                    reportsListFlow
                ) { workspaceData, dashboardData, reportsData ->
                    when(selectedFilterType){
                        // Example: with 2 favourite dashboards, 1 workspace and 3 reports, this
                        // branch yields 2 items, while the catch-all branch below yields all 6,
                        // ordered dashboards, then workspaces, then reports.
                        SelectionFilterType.Dashboards -> {
                            dashboardData.map { it.toListDataModal() }
                        }

                        SelectionFilterType.Reports -> {
                            reportsData.map { it.toListDataModal() }
                        }

                        SelectionFilterType.Workspaces -> {
                            workspaceData.map { it.toListDataModal() }
                        }

                        else ->
                        dashboardData.map { it.toListDataModal() }.plus(workspaceData.map { it.toListDataModal() }.plus(reportsData.map { it.toListDataModal() }))
                    }.let {
                        // Sorting applies only when a favourites sort option is set; a null option
                        // keeps the combined order.
                        homeViewSort?.favouritesTabSortOption?.value?.let { favTabSort ->
                            MoreOptionUtils.sortItems(it, favTabSort)
                        } ?: it
                    }
                }.catch {
                    // On an upstream error the previous items are kept and only the loading flag
                    // is cleared, so the UI stops refreshing.
                    isRefreshing = false
                }
                    .collect {
                    // Reports are hidden unless the reports tab feature is supported
                    items =  it.filter { listItem ->
                        AppDelegate.zdFeatureImpl.isSupported(null, FeatureItem.ReportsTab) || listItem.type != ListDataType.Report
                    }
                    // Continuing the earlier example, if ReportsTab is not supported the 6
                    // combined items shrink to 3, because every Report entry is dropped.
                    isRefreshing = false
                }
            }

            ContentType.Dashboards -> {
                val myDashboardsFlow = repository.myDashboardListData
                val sharedDashboardsFlow = repository.sharedDashboardListData

                combine(
                    myDashboardsFlow,
                    sharedDashboardsFlow
                ) { myDashboardListData, sharedDashboardListData ->
                    when (selectedFilterType) {
                        SelectionFilterType.Owned -> {
                            myDashboardListData.map {
                                it.toListDataModal()
                            }
                        }

                        SelectionFilterType.Shared -> {
                            sharedDashboardListData.map {
                                it.toListDataModal()
                            }
                        }

                        else -> {
                            // Owned dashboards come before shared ones when no single ownership
                            // filter is chosen.
                            myDashboardListData.map { it.toListDataModal() }.plus(sharedDashboardListData.map { it.toListDataModal() })
                        }
                    }.let {
                        homeViewSort?.dashboardTabSortOption?.value?.let { dashTabSort ->
                            MoreOptionUtils.sortItems(it, dashTabSort)
                        } ?: it
                    }
                }.catch {
                    isRefreshing = false
                }.collect {
                    items = it
                    isRefreshing = false
                }
            }

            ContentType.Workspaces -> {
                val myWorkspaceListFlow = repository.myWorkspaceListData
                val sharedWorkspaceListFlow = repository.sharedListData

                combine(
                    myWorkspaceListFlow,
                    sharedWorkspaceListFlow
                ) { myWorkspaceListData, sharedWorkspaceListData ->
                    when (selectedFilterType) {
                        SelectionFilterType.Owned -> {
                            myWorkspaceListData.map {
                                it.toListDataModal()
                            }
                        }

                        SelectionFilterType.Shared -> {
                            sharedWorkspaceListData.map {
                                it.toListDataModal()
                            }
                        }

                        else -> {
                            myWorkspaceListData.map { it.toListDataModal() } + sharedWorkspaceListData.map { it.toListDataModal() }
                        }
                    }.let {
                        // Uses the workspace tab's own sort option, separate from the dashboard
                        // and favourites options.
                        homeViewSort?.workspaceTabSortOption?.value?.let { workTabSort ->
                            MoreOptionUtils.sortItems(it, workTabSort)
                        } ?: it
                    }
                }.catch {
                    isRefreshing = false
                }.collect {
                    items = it
                    isRefreshing = false
                }
            }
            else -> Unit
        }
    }

    /**
     * The branch is chosen only by selectedFilterType, never by contentType. Unlike loadData,
     * these flows have no catch, so a flow error reaches the caller and isRefreshing is not
     * cleared by this method.
     */
    suspend fun loadSearchData(context: Context, searchState: HomeViewSearchTextState) {
        val repository = HomeViewRepository(context)
        val reposoptiory = DashboardListRepository(context)
        when (selectedFilterType) {
            SelectionFilterType.All -> {
                // Workspace results come from HomeViewRepository and dashboard results from
                // DashboardListRepository, both queried with the same search text.
                val myWorkspaceListFlow = repository.getSearchAllListData(searchState.searchText)
                val dashboardListRepository = reposoptiory.getSearchAllListData(searchState.searchText)
                // The workspace side may emit null, which becomes an empty list. Workspaces are
                // listed before dashboards, and no sorting is applied to search results.
                combine(
                    myWorkspaceListFlow,
                    dashboardListRepository,
                ) { workspaces, dashboards ->
                    workspaces.orEmpty().map { it.toListDataModal() } + dashboards.map { it.toListDataModal() }
                }.collect {
                    items = it
                    isRefreshing = false
                }
            }

            SelectionFilterType.Owned -> {
                val myWorkspaceListFlow = repository.getSearchMyWorkspaceListData(searchState.searchText)
                val dashboardListRepository = reposoptiory.getSearchMyDashboardListData(searchState.searchText)
                combine(
                    myWorkspaceListFlow,
                    dashboardListRepository,
                ) { workspaces, dashboards ->
                    workspaces.orEmpty().map { it.toListDataModal() } + dashboards.map { it.toListDataModal() }
                }.collect {
                    items = it
                    isRefreshing = false
                }
            }

            SelectionFilterType.Shared -> {
                val sharedWorkspaceListFlow = repository.getSearchSharedListData(searchState.searchText)
                val dashboardListRepository = reposoptiory.getSearchSharedListData(searchState.searchText)
                combine(
                    sharedWorkspaceListFlow,
                    dashboardListRepository,
                ) { workspaces, dashboards ->
                    workspaces.orEmpty().map { it.toListDataModal() } + dashboards.map { it.toListDataModal() }
                }.collect {
                    items = it
                    isRefreshing = false
                }

            }

            else -> Unit
        }
    }

    /**
     * Dashboards, Favourites and Workspaces select data sources in loadData. All, Owned and Shared
     * have no branch there and always resolve their filter to searchViewFilter.
     */
    enum class ContentType {
        Dashboards,
        Favourites,
        Workspaces,
        All,
        Owned,
        Shared
    }
}
