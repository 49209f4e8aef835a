/*
 * Renders one home tab page: a grid of item cards inside a Box, with an empty or error view
 * layered over it when the list is empty and no refresh is pending. While a refresh runs, the grid
 * shows two loading cells instead of cards. Card taps are forwarded to the caller's
 * HomeItemCardAction through a wrapper that stops repeated taps. Spacer cells are always appended
 * after the cards.
 */
package com.zoho.dashboards.home.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.common.ErrorData
import com.zoho.dashboards.common.ErrorType
import com.zoho.dashboards.common.ErrorUtils
import com.zoho.dashboards.common.ListDataModal
import com.zoho.dashboards.components.CommonErrorView
import com.zoho.dashboards.dataModals.HomeViewListItemDataModal
import com.zoho.dashboards.ui.theme.DashboardsTheme

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun HomeViewTabPageContent(state: HomeViewTabPageContentState, action: HomeItemCardAction) {
    DashboardsTheme {
        val context = LocalContext.current
        val modifier = Modifier
            .fillMaxSize(1f)
            .padding(top = 8.dp)
            .padding(horizontal = 10.dp)

        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Box(
                modifier = Modifier,
                contentAlignment = Alignment.TopStart
            ) {
                // AppProperties.isRefreshNeeded is a global flag, so a pending refresh hides the
                // empty view even when this page has no items.
                if (state.isListEmpty && !AppProperties.isRefreshNeeded) {
                    // ErrorType.None means the list is simply empty, so the message depends on
                    // content type and whether search is on. Any other type looks up error data by
                    // the enum's name.
                    var data: ErrorData = if (state.errorType == ErrorType.None)
                        ErrorUtils.getHomeEmptyViewData(context, state.contentType, state.filterState.isSearchEnabled)
                    else
                        ErrorUtils.getErrorData(context, state.errorType.name)
                    // zIndex 1 draws this view above the grid, its sibling in the same Box.
                    CommonErrorView(
                        modifier = Modifier.zIndex(1.0f),
                        data = data
                    ) {
                        // New users are sent to the gallery. Others get a refresh, and
                        // isRefreshing swaps the cards for loading cells until the callback clears
                        // it.
                        if (AppProperties.isNewUser) {
                            action.showGalleryView();
                        } else {
                            state.isRefreshing = true
                            action.onRefresh {
                                state.isRefreshing = false
                            }
                        }
                    }
                }
                val configuration = LocalConfiguration.current
                // With a 600dp-wide screen this gives 600 / 285 = 2 columns, matching the 285dp
                // minimum cell width of the grid. The floor of 1 keeps the modulo below from
                // dividing by zero.
                val columnCount: Int = (configuration.screenWidthDp / 285).coerceAtLeast(1)
                // Example: 5 items in 2 columns leaves remainder 1, giving (2 - 1) + 1 = 2
                // spacers: one to complete the row and one more. A full last row gets just 1.
                val remainder = state.items.size % columnCount
                // Extra empty cells appended after the items
                val placeHolderCount: Int =
                    if (remainder > 0) (columnCount - (remainder)) + 1 else 1
                val keyboardController = LocalSoftwareKeyboardController.current
                LazyVerticalGrid(
                    columns = GridCells.Adaptive(285.dp),
                    modifier = Modifier
                        .fillMaxSize().pointerInteropFilter { _ ->
                            keyboardController?.hide()
                            // Returning false leaves the event unconsumed, so the grid still
                            // scrolls and cards still receive taps.
                            return@pointerInteropFilter false
                        },
                    horizontalArrangement = Arrangement.Start,

                    ) {
                    // During a local or global refresh, exactly two loading cells are emitted
                    // whatever the item count.
                    items(count = if (state.isRefreshing || AppProperties.isRefreshNeeded) 2 else state.items.size) { index ->
                        if (!state.isRefreshing && !AppProperties.isRefreshNeeded) {
                            HomeViewListItem(viewData = state.items[index], action =
                            object : HomeItemCardAction {
                                override fun favIconAction(listDataModal: ListDataModal) {
                                    action.favIconAction(listDataModal)
                                }

                                override fun onMoreTapped(listDataModal: ListDataModal, viewOffset: Offset) {
                                    action.onMoreTapped(listDataModal, viewOffset)
                                }

                                override fun onCardTap(listDataModal: ListDataModal) {
                                    // Only a tap made while the shared flag is false is forwarded.
                                    // Setting it afterwards ignores later taps on any card until
                                    // something resets it.
                                    if (!AppProperties.itemCardTapInProcess) {
                                        action.onCardTap(listDataModal)
                                        AppProperties.itemCardTapInProcess = true
                                    }
                                }
                            },
                            HomeViewListItemDataModal(shouldShowFavIcon = state.shouldShowFavIcon))
                        } else {
                            HomeViewLoading()
                        }
                    }
                    // These spacer cells use the count worked out above.
                    items(count = placeHolderCount, itemContent = tabPageSpacerItem)
                }
            }
        }
    }
}
