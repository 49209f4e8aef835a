/*
 * Builds and shows the item grid for one workspace tab: a state holder is remembered once, and a
 * keyed effect fills its item list from repository flows. In search mode the dashboards, reports
 * and folder flows are combined and filtered by the search text, with a My Reports folder added
 * when items fall in an unknown folder. Outside search, the chosen content type is loaded and
 * ordered with the current sort option. `WorkspaceViewTabContent` then renders that shared state
 * as an error or empty view, loading placeholders or cards. `toListDataModal` turns folder modals
 * into the same list-item type used for dashboards and reports.
 */
package com.zoho.dashboards.workspaceView.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

import com.zoho.dashboards.R
import com.zoho.dashboards.app.ZDAppSetup
import com.zoho.dashboards.common.AppDelegate
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.common.ErrorType
import com.zoho.dashboards.common.ErrorUtils
import com.zoho.dashboards.common.FolderExtraData
import com.zoho.dashboards.common.ListDataModal
import com.zoho.dashboards.common.ListDataType
import com.zoho.dashboards.components.CommonErrorView
import com.zoho.dashboards.components.selectionFilter.SelectionFilterType
import com.zoho.dashboards.components.zdGlobalMore.MoreOptionUtils
import com.zoho.dashboards.components.zdGlobalMore.SortOptionList
import com.zoho.dashboards.dataModals.HomeViewListItemDataModal
import com.zoho.dashboards.home.views.ErrorState
import com.zoho.dashboards.home.views.HomeItemCardAction
import com.zoho.dashboards.home.views.HomeViewListItem
import com.zoho.dashboards.home.views.HomeViewLoading
import com.zoho.dashboards.ui.theme.DashboardsTheme
import com.zoho.dashboards.workspaceView.WorkspaceViewRepositoryProtocol
import com.zoho.zdcommon.ZDFeatures
import unnamed.FeatureItem
import com.zoho.zdcore.common.datamodals.ZDWorkspacePermissionDataModals
import com.zoho.zdcore.workspaceview.datamodals.FolderModal
import com.zoho.zdcore.workspaceview.datamodals.WorkspaceViewMeta

import kotlinx.coroutines.flow.combine

/**
 * Returns a state object that the effects below keep writing to. Any change to the effect's keys
 * cancels the running collection and starts a new one. Because `searchState.isSearchViewEnabled`
 * is not a key, switching search mode alone does not restart loading.
 */
@Composable
internal fun rememberWorkspaceViewTabContentState(
    workspaceViewMeta: WorkspaceViewMeta,
    contentType: SelectionFilterType,
    searchState: WorkspaceViewSearchState,
    currentSortOption: SortOptionList,
    errorState: ErrorState,
    isRefreshing: Boolean,
    permission: ZDWorkspacePermissionDataModals,
    workspaceViewRepository: WorkspaceViewRepositoryProtocol,
): WorkspaceViewTabContentState {
    // Read during composition so the flow lambdas below can resolve the localized My Reports
    // folder name.
    val context = LocalContext.current
    val tabContentState =
        remember {
            // `remember` has no keys, so this object is created once per composition. Later values
            // of `isSearchViewEnabled`, `errorState` or `isRefreshing` passed to this function do
            // not reach it; only code that writes to it changes it.
            WorkspaceViewTabContentState(searchState.isSearchViewEnabled, errorState, isRefreshing)
        }
    // Reports are counted toward folder item counts only when both the Reports tab and the Folders
    // tab are supported. These flags are evaluated again on every recomposition.
    val shouldCountReportItems =
        AppDelegate.zdFeatureImpl.isSupported(null, FeatureItem.ReportsTab) &&
            AppDelegate.zdFeatureImpl.isSupported(null, FeatureItem.FoldersTab)
    // Dashboards are counted whenever the Folders tab is supported, whether or not reports are
    // counted.
    val shouldCountDashboardItems =
        AppDelegate.zdFeatureImpl.isSupported(null, FeatureItem.FoldersTab)

    // The folder data manager is requested on each recomposition. The effects below use the
    // instance captured when they launched.
    val foldersDataManager =
        ZDAppSetup.getKMPService().getFolderDataManager(workspaceViewMeta, workspaceViewRepository.getFolderAction())
            .also { manager ->
                LaunchedEffect(tabContentState.isRefreshing) {
                    // The effect restarts each time `isRefreshing` changes, but only reloads when
                    // the flag is true. When the reload callback sets the flag back to false, the
                    // effect restarts and does nothing.
                    if (tabContentState.isRefreshing) {
                        manager.reloadData {
                            tabContentState.isRefreshing = false
                        }
                    }
                }
            }

    // This is the main loader. Collection inside never completes on its own while the flows stay
    // open, so a new key value is the only thing that replaces the running pipeline.
    LaunchedEffect(
        workspaceViewMeta,
        contentType,
        searchState.searchText,
        currentSortOption,
        errorState,
        searchState.selectedFilter,
        permission,
    ) {
        // Returns without touching `items`, so whatever list was shown before stays visible.
        if (workspaceViewMeta.isInvalid()) return@LaunchedEffect

        // In search mode, folders, dashboards and reports are loaded together so that one search
        // text can match across all three. The content type only decides which groups are shown.
        if (searchState.isSearchViewEnabled) {
            // Kept across emissions of the combined flow.
            var unknownFolderId = 0L
            val dashboardsItemsFlow =
                workspaceViewRepository.getDashboardsFromWorkspace(
                    workspaceViewMeta.workspaceID,
                )
            val reportsItemsFlow =
                workspaceViewRepository.getReportsFromWorkspace(
                    workspaceViewMeta.workspaceID,
                )
            // The folder list is seeded from the current snapshot when the effect starts. Each
            // emission of the folders flow replaces it, and then the My Reports entry below is
            // added. Because it is a map, re-adding the same key replaces the entry rather than
            // duplicating it.
            tabContentState.foldersList = foldersDataManager.folders.value
            // `combine` emits only after all four flows have produced a value, and then again
            // whenever any one of them emits. The fourth flow's value is ignored here, but it
            // still triggers a recomputation.
            combine(
                dashboardsItemsFlow,
                foldersDataManager.folders,
                reportsItemsFlow,
                workspaceViewRepository.getFoldersByWorkspaceId(workspaceViewMeta.workspaceID),
            ) { dashboards, folders, reports, _ ->
                var foldersLocal: Map<String, FolderModal> = folders
                // Each emission resets `foldersList` to the raw folders before a My Reports entry
                // may be added again below.
                tabContentState.foldersList = folders

                // These tallies start empty on each emission, so counts are never carried over
                // between emissions.
                var isUnknownFolderPresent = false
                val folderItemsCount = mutableMapOf<String, Int>()
                val expandedFolders = mutableMapOf<String, Boolean>()
                val defaultChildren = mutableMapOf<String, Boolean>()

                // Example: two dashboards with `folderId` 42 and one with 7 give the counts {"42":
                // 2, "7": 1}.
                if (shouldCountDashboardItems) {
                    dashboards.forEach {
                        // This runs only when the role explicitly answers false; a null role or a
                        // true answer leaves the item where it is. The item is then moved to the
                        // default folder's id, or to 0 when there is no default folder or its id
                        // is not numeric. The assignment changes the entity object itself, not a
                        // copy.
                        if (permission.userRole?.showMyReportsFolderForThisRole() == false &&
                            it.isUnknownFolderId()
                        ) {
                            it.dashboardEntity.folderId =
                                foldersDataManager
                                    .defaultFolder
                                    .value
                                    ?.folderId
                                    ?.toLongOrNull() ?: 0L
                        }

                        // The count is keyed by the `folderId` as it stands after the reassignment
                        // above. Moved items therefore add to the default folder's count.
                        folderItemsCount[it.dashboardEntity.folderId.toString()] =
                            (
                                folderItemsCount[
                                    it.dashboardEntity.folderId.toString(),
                                ] ?: 0
                            ) + 1
                        // This is checked after any reassignment, so an item moved into the
                        // default folder is not flagged. When several items are flagged, the id of
                        // the last one seen is kept.
                        if (it.isUnknownFolderId()) {
                            isUnknownFolderPresent = true
                            unknownFolderId = it.dashboardEntity.folderId
                        }
                    }
                }

                // This is the same counting as for dashboards, applied to reports under the
                // stricter flag.
                if (shouldCountReportItems) {
                    reports.forEach {
                        if (permission.userRole?.showMyReportsFolderForThisRole() == false &&
                            it.isUnknownFolderId()
                        ) {
                            it.reportEntity.folderId =
                                foldersDataManager
                                    .defaultFolder
                                    .value
                                    ?.folderId
                                    ?.toLongOrNull() ?: 0L
                        }

                        folderItemsCount[it.reportEntity.folderId.toString()] =
                            (
                                folderItemsCount[
                                    it.reportEntity.folderId.toString(),
                                ] ?: 0
                            ) + 1
                        if (it.isUnknownFolderId()) {
                            isUnknownFolderPresent = true
                            unknownFolderId = it.reportEntity.folderId
                        }
                    }
                }

                // The My Reports entry is keyed by the unknown folder id and given the parent
                // "-1". Because both maps are keyed by id, adding it again on a later emission
                // replaces the entry instead of duplicating it.
                if (isUnknownFolderPresent) {
                    val myReportsFolder =
                        mapOf(
                            unknownFolderId.toString() to
                                FolderModal(
                                    unknownFolderId.toString(),
                                    context.getString(R.string.my_reports_folder_name),
                                    parentFolderId = "-1",
                                ),
                        )
                    foldersLocal = foldersLocal + myReportsFolder
                    tabContentState.foldersList = tabContentState.foldersList + myReportsFolder
                }

                // Finding the count of items inside the sub-folder.
                val subFolders =
                    let {
                        // This keeps only the folder entries whose `isSubFolderModal()` is true,
                        // keyed the same way as in `foldersLocal`.
                        val subFoldersMap = mutableMapOf<String, FolderModal>()
                        foldersLocal.map { fileMap ->
                            val folderModal = fileMap.value
                            if (folderModal.isSubFolderModal()) {
                                subFoldersMap[fileMap.key] = folderModal
                            }
                        }
                        subFoldersMap.toMap()
                    }

                // Each subfolder adds one to its parent's count. A parent's `itemCount` is
                // therefore its direct dashboards plus its direct reports plus its direct
                // subfolders. For example, folder "7" with 2 dashboards and 1 subfolder shows 3.
                subFolders.values.forEach { subFolder ->
                    folderItemsCount[subFolder.parentFolderId] =
                        (folderItemsCount[subFolder.parentFolderId] ?: 0) + 1
                    // This marks the parent as having subfolders. The next line records whether
                    // any of those children is a default folder.
                    expandedFolders[subFolder.parentFolderId] = true
                    if (subFolder.isDefault) {
                        defaultChildren[subFolder.parentFolderId] = true
                    }
                }

                // Unlike the Folders tab path, search lists folders at every level, not only those
                // whose parent is "-1".
                val folders =
                    let {
                        val folderItems =
                            foldersLocal
                                .filter {
                                    // The match is case-insensitive and succeeds when the folder's
                                    // own name or its parent's name contains the text. An empty
                                    // search text matches every folder, because any string
                                    // contains "".
                                    it.value.folderName.lowercase().contains(
                                        searchState.searchText
                                            .lowercase(),
                                    ) ||
                                        (
                                            tabContentState.foldersList.getOrDefault(
                                                it.value.parentFolderId,
                                                FolderModal(),
                                            ).folderName.lowercase()
                                                .contains(
                                                    searchState.searchText
                                                        .lowercase(),
                                                )
                                        )
                                }
                                .map {
                                    // The extra data is looked up by the list item's id converted
                                    // to a string. It matches the counts only when that string
                                    // equals the folder key used when counting.
                                    val folderListItem = it.value.toListDataModal()
                                    folderListItem.copy(
                                        folderExtraData =
                                            FolderExtraData(
                                                itemCount = folderItemsCount[folderListItem.id.toString()] ?: 0,
                                                isHaveSubFolder = expandedFolders[folderListItem.id.toString()] ?: false,
                                                isThisParentHaveDefaultSubfolder = defaultChildren[folderListItem.id.toString()] ?: false,
                                            ),
                                    )
                                }

                        folderItems
                    }

                // Search results are always alphabetical by lowercase name and ignore
                // `currentSortOption`. A dashboard also matches when the name of the folder it
                // sits in contains the search text.
                val dashboards = dashboards
                    .sortedBy { it.dashboardEntity.name.lowercase() }
                    .filter {
                        it.dashboardEntity.name
                            .lowercase()
                            .contains(
                                searchState.searchText.lowercase(),
                            ) ||
                            (
                                tabContentState.foldersList.getOrDefault(
                                    it.dashboardEntity.folderId.toString(),
                                    FolderModal(),
                                ).folderName.lowercase()
                                    .contains(
                                        searchState.searchText.lowercase(),
                                    )
                            )
                    }.map { it.toListDataModal() }

                // Reports are matched the same way as dashboards: by their own name or by the name
                // of their containing folder.
                val reports = reports
                    .sortedBy { it.reportEntity.name.lowercase() }
                    .filter {
                        it.reportEntity.name
                            .lowercase()
                            .contains(
                                searchState.searchText.lowercase(),
                            ) ||
                            (
                                tabContentState.foldersList.getOrDefault(
                                    it.reportEntity.folderId.toString(),
                                    FolderModal(),
                                ).folderName.lowercase()
                                    .contains(
                                        searchState.searchText.lowercase(),
                                    )
                            )
                    }.map { it.toListDataModal() }
                // The result is shaped as ((folders, dashboards), reports), which the collector
                // reads through `first.first`, `first.second` and `second`.
                Pair(folders, dashboards) to reports
            }.collect { allItems ->
                tabContentState.isRefreshing = false
                // The list is rebuilt from empty on every emission, so stale results from an
                // earlier emission never remain.
                tabContentState.items = listOf()
                // The Dashboards type is shown without any feature check. Reports and Folders each
                // require their tab feature; otherwise the list stays empty.
                if (contentType == SelectionFilterType.Dashboards) {
                    tabContentState.items = tabContentState.items + allItems.first.second
                } else if (contentType == SelectionFilterType.Reports &&
                    AppDelegate.zdFeatureImpl.isSupported(
                        null, FeatureItem.ReportsTab,
                    )
                ) {
                    tabContentState.items = tabContentState.items + allItems.second
                } else if (contentType == SelectionFilterType.Folders &&
                    AppDelegate.zdFeatureImpl.isSupported(
                        null, FeatureItem.FoldersTab,
                    )
                ) {
                    // The order for All is folders, then dashboards, then reports. Folders and
                    // reports are each included only when their feature is supported.
                    tabContentState.items = tabContentState.items + allItems.first.first
                } else if (contentType == SelectionFilterType.All) {
                    if (AppDelegate.zdFeatureImpl.isSupported(null, FeatureItem.FoldersTab)
                    ) {
                        tabContentState.items = tabContentState.items + allItems.first.first
                    }
                    tabContentState.items = tabContentState.items + allItems.first.second
                    if (AppDelegate.zdFeatureImpl.isSupported(
                            null, FeatureItem.ReportsTab,
                        )
                    ) {
                        tabContentState.items = tabContentState.items + allItems.second
                    }
                }
            }
        } else {
            // Outside search, only the flows the selected type needs are collected, and
            // `currentSortOption` decides the order.
            when (contentType) {
                SelectionFilterType.Dashboards ->
                    workspaceViewRepository
                        .getDashboardsFromWorkspace(
                            workspaceViewMeta.workspaceID,
                        ).collect {
                            // Every emission replaces the whole list and ends any refresh
                            // indicator.
                            tabContentState.items =
                                MoreOptionUtils.sortItems(it.map { it.toListDataModal() }, currentSortOption)
                            tabContentState.isRefreshing = false
                        }
                SelectionFilterType.Reports ->
                    workspaceViewRepository
                        .getReportsFromWorkspace(
                            workspaceViewMeta.workspaceID,
                        ).collect {
                            tabContentState.items =
                                MoreOptionUtils.sortItems(it.map { it.toListDataModal() }, currentSortOption)
                            tabContentState.isRefreshing = false
                        }
                SelectionFilterType.Folders -> {
                    // This reloads only if a refresh was already pending when the effect started.
                    // The keyed effect above handles later refresh requests.
                    if (tabContentState.isRefreshing) {
                        foldersDataManager.reloadData {
                            tabContentState.isRefreshing = false
                        }
                    }
                    val dashboardsItemsFlow =
                        workspaceViewRepository.getDashboardsFromWorkspace(
                            workspaceViewMeta.workspaceID,
                        )
                    val reportsItemsFlow =
                        workspaceViewRepository.getReportsFromWorkspace(
                            workspaceViewMeta.workspaceID,
                        )

                    // Here the fourth flow is used: it supplies `lastAccessTime` for the folders
                    // that are listed.
                    combine(
                        dashboardsItemsFlow,
                        foldersDataManager.folders,
                        reportsItemsFlow,
                        workspaceViewRepository.getFoldersByWorkspaceId(workspaceViewMeta.workspaceID),
                    ) {
                            dashboards,
                            folders,
                            reports,
                            workspaceFolders,
                        ->
                        var unknownFolderId = 0L
                        // Unlike the search branch, the unknown folder id here is local to each
                        // emission.
                        var isUnknownFolderPresent = false
                        val folderItemsCount = mutableMapOf<String, Int>()
                        val expandedFolders = mutableMapOf<String, Boolean>()
                        val defaultChildren = mutableMapOf<String, Boolean>()

                        // The counting rules match the search branch: dashboards need the Folders
                        // tab, and reports need both tabs.
                        if (shouldCountDashboardItems) {
                            dashboards.forEach {
                                if (permission.userRole?.showMyReportsFolderForThisRole() == false &&
                                    it.isUnknownFolderId()
                                ) {
                                    it.dashboardEntity.folderId =
                                        foldersDataManager
                                            .defaultFolder
                                            .value
                                            ?.folderId
                                            ?.toLongOrNull() ?: 0L
                                }

                                folderItemsCount[it.dashboardEntity.folderId.toString()] =
                                    (
                                        folderItemsCount[
                                            it.dashboardEntity.folderId.toString(),
                                        ] ?: 0
                                    ) + 1
                                if (it.isUnknownFolderId()) {
                                    isUnknownFolderPresent = true
                                    unknownFolderId = it.dashboardEntity.folderId
                                }
                            }
                        }

                        if (shouldCountReportItems) {
                            reports.forEach {
                                if (permission.userRole?.showMyReportsFolderForThisRole() == false &&
                                    it.isUnknownFolderId()
                                ) {
                                    it.reportEntity.folderId =
                                        foldersDataManager
                                            .defaultFolder
                                            .value
                                            ?.folderId
                                            ?.toLongOrNull() ?: 0L
                                }

                                folderItemsCount[it.reportEntity.folderId.toString()] =
                                    (
                                        folderItemsCount[
                                            it.reportEntity.folderId.toString(),
                                        ] ?: 0
                                    ) + 1
                                if (it.isUnknownFolderId()) {
                                    isUnknownFolderPresent = true
                                    unknownFolderId = it.reportEntity.folderId
                                }
                            }
                        }

                        // This branch adds the My Reports folder only to the local map and never
                        // writes `tabContentState.foldersList`.
                        var foldersLocal = folders
                        if (isUnknownFolderPresent) {
                            val myReportsFolder =
                                mapOf(
                                    unknownFolderId.toString() to
                                        FolderModal(
                                            unknownFolderId.toString(),
                                            context.getString(R.string.my_reports_folder_name),
                                            parentFolderId = "-1",
                                        ),
                                )
                            foldersLocal = foldersLocal + myReportsFolder
                        }

                        // Finding the count of items inside the sub-folder.
                        val subFolders =
                            let {
                                val subFoldersMap = mutableMapOf<String, FolderModal>()
                                foldersLocal.map { fileMap ->
                                    val folderModal = fileMap.value
                                    if (folderModal.isSubFolderModal()) {
                                        subFoldersMap[fileMap.key] = folderModal
                                    }
                                }
                                subFoldersMap.toMap()
                            }

                        // Each subfolder increments its parent's count and marks it as expanded or
                        // as having a default child, exactly as in search mode.
                        val distinctSubFolders = subFolders.values
                        distinctSubFolders.forEach { subFolder ->
                            folderItemsCount[subFolder.parentFolderId] =
                                (folderItemsCount[subFolder.parentFolderId] ?: 0) + 1
                            expandedFolders[subFolder.parentFolderId] = true
                            if (subFolder.isDefault) {
                                defaultChildren[subFolder.parentFolderId] = true
                            }
                        }

                        // Only top-level folders, those with parent "-1", appear in this tab.
                        // Subfolders contribute only to their parent's count and flags.
                        val mainFolders =
                            let {
                                val folderItems =
                                    foldersLocal
                                        .filter { it.value.parentFolderId == "-1" }
                                        .map {
                                            // The access time is taken from the workspace folder
                                            // whose id, as a string, equals `folderId`, or 0 when
                                            // none matches. For example, a folder "12" with no
                                            // entry 12 gets 0.
                                            val folderListItem =
                                                it.value
                                                    .copy(
                                                        lastAccessTime =
                                                            workspaceFolders.firstOrNull { entry ->
                                                                entry.id.toString() ==
                                                                    it.value.folderId
                                                            }?.lastAccessTime
                                                                ?: 0,
                                                    ).toListDataModal()
                                            folderListItem.copy(
                                                folderExtraData =
                                                    FolderExtraData(
                                                        itemCount = folderItemsCount[folderListItem.id.toString()] ?: 0,
                                                        isHaveSubFolder = expandedFolders[folderListItem.id.toString()] ?: false,
                                                        isThisParentHaveDefaultSubfolder = defaultChildren[folderListItem.id.toString()] ?: false,
                                                    ),
                                            )
                                        }
                                folderItems
                            }
                        mainFolders
                    }.collect {
                        // The order follows `currentSortOption`. The refresh flag mirrors the
                        // manager's `isFetching` value at the moment of this emission.
                        tabContentState.items = MoreOptionUtils.sortItems(it, currentSortOption)
                        tabContentState.isRefreshing = foldersDataManager.isFetching.value
                    }
                }
                else -> tabContentState.items = listOf()
            }
        }
    }

    // The returned object is the same instance on every recomposition, so callers can keep reading
    // it while the effects update it.
    return tabContentState
}

/**
 * Shows the state's items in an adaptive grid, with an error or empty view layered above when
 * there is nothing to show. While a refresh is pending, loading cards are shown instead. Card taps
 * are forwarded through a wrapper that lets only one tap through until
 * `AppProperties.itemCardTapInProcess` is cleared.
 */
@Composable
fun WorkspaceViewTabContent(
    contentType: SelectionFilterType,
    state: WorkspaceViewTabContentState,
    action: HomeItemCardAction,
    isSearchView: Boolean,
) {
    DashboardsTheme {
        Surface(
            modifier =
                Modifier
                    .fillMaxSize()
                    .padding(horizontal = 10.dp),
        ) {
            // The error or empty view is suppressed while `AppProperties.isRefreshNeeded` is true,
            // so the loading placeholders show instead.
            if ((state.isListEmpty || state.errorType == ErrorType.PermissionDenied) && !AppProperties.isRefreshNeeded) {
                val errorData =
                    if (state.errorType == ErrorType.None) {
                        // With no error, an empty list gets the empty-state content chosen by
                        // content type and search mode. Any other error type is looked up by its
                        // enum name.
                        ErrorUtils.getWorkspaceEmptyViewData(
                            LocalContext.current,
                            contentType,
                            isSearchView,
                        )
                    } else {
                        state.isRefreshing = false // To not show progress bar in place of error view
                        ErrorUtils.getErrorData(LocalContext.current, state.errorType.name)
                    }
                // `zIndex(1f)` draws this view above the grid, which can be composed at the same
                // time when the error is not PermissionDenied. Its refresh sets the flag and
                // clears it in the callback passed to `action.onRefresh`.
                CommonErrorView(
                    modifier = Modifier.zIndex(1f),
                    data = errorData,
                    onRefresh = {
                        state.isRefreshing = true
                        action.onRefresh {
                            state.isRefreshing = false
                        }
                    },
                )
            }
            // The grid is hidden only for PermissionDenied; other errors and empty lists still
            // compose it underneath.
            if (state.errorType != ErrorType.PermissionDenied) {
                // Columns are as many as fit at 285 dp each. For example, a 600 dp width minus 20
                // dp of padding leaves 580 dp, which gives 2 columns.
                LazyVerticalGrid(
                    columns = GridCells.Adaptive(minSize = 285.dp),
                    horizontalArrangement = Arrangement.Start,
                ) {
                    // While refreshing, the grid shows exactly two loading cards and ignores
                    // `items`, so no index into `items` is read.
                    items(if (state.isRefreshing || AppProperties.isRefreshNeeded) 2 else state.items.size) { index ->
                        if (state.isRefreshing || AppProperties.isRefreshNeeded) {
                            HomeViewLoading()
                        } else {
                            HomeViewListItem(
                                viewData = state.items[index],
                                action =
                                    object : HomeItemCardAction {
                                        // Favourite and more-menu events pass straight through to
                                        // the caller's action.
                                        override fun favIconAction(listDataModal: ListDataModal) {
                                            action.favIconAction(
                                                listDataModal,
                                            )
                                        }

                                        override fun onMoreTapped(
                                            listDataModal: ListDataModal,
                                            viewOffset: Offset,
                                        ) = action.onMoreTapped(
                                            listDataModal,
                                            viewOffset,
                                        )

                                        override fun onCardTap(listDataModal: ListDataModal) {
                                            // The flag is set only after forwarding the first tap,
                                            // so later taps are dropped until something sets it
                                            // back to false.
                                            if (!AppProperties.itemCardTapInProcess) {
                                                action.onCardTap(listDataModal)
                                                AppProperties.itemCardTapInProcess = true
                                            }
                                        }
                                    },
                                itemModal =
                                    HomeViewListItemDataModal(
                                        isGalleyView = state.isGallery,
                                        isSearchView = isSearchView,
                                        parentFolderName =
                                            state.foldersList.getOrDefault(
                                                key = state.items[index].parentFolderID.toString(),
                                                defaultValue = FolderModal(),
                                            ).folderName,
                                    ),
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Copies the folder's id, name, description, parent id, default flag and access time into a
 * Folder-typed list item, passing null for the third field.
 */
fun FolderModal.toListDataModal() = ListDataModal(folderModal = unnamed.FolderItem(folderId, folderName, null, folderDesc, parentFolderId, isDefault, lastAccessTime), type = ListDataType.Folder)
