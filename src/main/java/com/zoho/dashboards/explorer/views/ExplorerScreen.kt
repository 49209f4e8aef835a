/*
 * Renders the explorer screen for one folder: a top bar titled with the folder name, a filter
 * selector, and then either an empty-state view or an adaptive grid of dashboard and report cards
 * built from ExplorerViewState. Card callbacks pass through a local HomeItemCardAction adapter to
 * the supplied ExplorerActivityActions, and the global more-menu popup is driven separately by
 * moreViewState. Card taps are gated by the shared AppProperties.itemCardTapInProcess flag.
 */
package com.zoho.dashboards.explorer.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.common.ErrorUtils
import com.zoho.dashboards.common.ListDataModal
import com.zoho.dashboards.common.ListDataType
import com.zoho.dashboards.components.CommonErrorView
import com.zoho.dashboards.components.ZDTopAppBarWithSearchAndMore
import com.zoho.dashboards.components.selectionFilter.ZDSelectionFilterView
import com.zoho.dashboards.components.zdGlobalMore.ZDGlobalPopUpContainer
import com.zoho.dashboards.components.zdGlobalMore.ZDGlobalMoreViewState
import com.zoho.dashboards.dataModals.HomeViewListItemDataModal
import com.zoho.dashboards.explorer.ExplorerActivityActions
import com.zoho.dashboards.explorer.ExplorerViewState
import com.zoho.dashboards.home.views.HomeItemCardAction
import com.zoho.dashboards.home.views.HomeViewListItem
import com.zoho.zdcore.workspaceview.datamodals.FolderModal

@Composable
fun ExplorerScreen(
    state: ExplorerViewState,
    moreViewState: ZDGlobalMoreViewState,
    currentFolder: FolderModal,
    explorerViewActions: ExplorerActivityActions
) {
    // Adapter created on each recomposition; it forwards card callbacks to explorerViewActions,
    // adding only the tap gate in onCardTap.
    val viewAction = object : HomeItemCardAction {
        override fun favIconAction(listDataModal: ListDataModal) {
            explorerViewActions.favIconAction(listDataModal)
        }

        override fun onMoreTapped(listDataModal: ListDataModal, offset: Offset) {
            explorerViewActions.onMoreTapped(listDataModal, offset)
        }

        override fun onCardTap(listDataModal: ListDataModal) {
            // Ignore taps while a previous card tap is still being handled
            if (!AppProperties.itemCardTapInProcess) {
                // The flag is set before the action runs and is not cleared in this file, so later
                // card taps stay ignored until other code resets it.
                AppProperties.itemCardTapInProcess = true
                explorerViewActions.onCardTap(listDataModal)
            }
        }
    }
    Scaffold(modifier = Modifier.fillMaxSize(),
        topBar =  {
            ZDTopAppBarWithSearchAndMore(state = state, title = currentFolder.folderName, zdTopBarAction = explorerViewActions)
        },
        content = {
            Surface (modifier = Modifier
                .padding(it)
                .padding(horizontal = 8.dp)
                .fillMaxSize()) {
                // Read inside the composable scope because ErrorUtils needs a Context to build the
                // empty-state texts.
                val context = LocalContext.current

                Column(modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start) {
                    // Picking a filter hands the chosen type to state.loadFilteredItems, which is
                    // expected to refresh state.items.
                    ZDSelectionFilterView(selectedType = state.selectedFilter, items = state.selectionFilterTypeList, onSelect = {
                        state.loadFilteredItems(it)
                    })

                    if (state.items.isEmpty()) {
                        // With no items, an active search shows the empty-search message;
                        // otherwise the folder is reported as empty.
                        if (state.isSearchEnable) {
                            val errorData = ErrorUtils.getExplorerViewEmptySearchData(context = context)
                            CommonErrorView(Modifier, errorData, {})
                        } else {
                            val errorData = ErrorUtils.getExplorerViewEmptyData(context = context)
                            CommonErrorView(Modifier, errorData, {})
                        }

                    } else {
                        // Adaptive(284.dp) fits as many columns as allow at least 284dp each, e.g.
                        // 584dp of width gives 584 / 284 = 2 columns.
                        LazyVerticalGrid(
                            columns = GridCells.Adaptive(284.dp),
                            modifier = Modifier
                                .padding(top = 16.dp),
                            content = {
                                items(state.items.size) { index ->

                                    val folderID = if (state.items[index].type == ListDataType.Dashboard) {
                                        // Calling toString on a null folderId yields the text
                                        // "null", which then simply misses in the folder-name map
                                        // below.
                                        state.items[index].dashboardModal?.dashboardEntity?.folderId.toString()
                                    } else {
                                        // Every type other than Dashboard is read through
                                        // reportModal.
                                        state.items[index].reportModal?.reportEntity?.folderId.toString()
                                    }
                                    // The parent folder name comes from viewsFolderNameMap keyed
                                    // by the folder id string, falling back to an empty name when
                                    // the id is absent.
                                    HomeViewListItem(viewData = state.items[index], action = viewAction,
                                        itemModal = HomeViewListItemDataModal(isSearchView = state.isSearchEnable,
                                            parentFolderName = state.viewsFolderNameMap.getOrDefault(folderID, "")))
                                }
                            }
                        )
                    }
                }
            }
        }
    )

    // Emitted after the Scaffold and fed by moreViewState, with the same actions object handling
    // its menu choices.
    ZDGlobalPopUpContainer(state = moreViewState, actions = explorerViewActions)
}
