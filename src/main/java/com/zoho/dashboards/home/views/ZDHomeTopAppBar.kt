/*
 * Draws the home screen's top bar for the selected navigation pane. The Favourites, Dashboards and
 * Workspaces panes get a list bar that shows either a search field or a profile icon with a row of
 * action icons. AskZia gets a centred title, and every other pane draws nothing. Clicks go to
 * TopAppBarActions or HomeViewSortOption. The icons record their window positions as they are laid
 * out, so each click handler receives the point where its menu should be anchored. Compact devices
 * put the profile icon at the start and add a notification icon; wider layouts put the profile
 * icon at the end.
 */
package com.zoho.dashboards.home.views

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout

import com.zoho.dashboards.components.ZDText
import com.zoho.dashboards.components.styling.getRegular
import com.zoho.dashboards.home.presenter.ZDHomeNavOption
import com.zoho.dashboards.ui.theme.textColor

@Composable
fun ZDHomeTopAppBar(selectedPane: ZDHomeNavOption,
                    filterState: HomeAndSearchViewFilterState,
                    isCompactDevice: Boolean,
                    sortOption: HomeViewSortOption,
                    topAppBarActions: TopAppBarActions) {

    // The when has an empty else branch, so any pane not listed here leaves the top bar area with
    // no content.
    when (selectedPane) {
        ZDHomeNavOption.Favourites,
        ZDHomeNavOption.Dashboards,
        ZDHomeNavOption.Workspaces -> {
            ZDHomeListTopAppBar(selectedPane, filterState, isCompactDevice, sortOption, topAppBarActions)
        }

        // The AskZia title has a fixed height of 32.dp and fills the width, and its text is
        // resolved from the current Context instead of a string resource ID.
        ZDHomeNavOption.AskZia -> {
            ZDText(
                selectedPane.getAskZiaString(LocalContext.current),
                Modifier
                    .fillMaxWidth()
                    .height(32.dp),
                textAlign = TextAlign.Center,
                style = TextStyle.getRegular(20.sp, textColor)
            )
        }

        else -> {}
    }
}

/**
 * Shows the search bar while filterState.isSearchEnabled is true and the profile and action icons
 * otherwise, so the two sets never appear together.
 */
@Composable
fun ZDHomeListTopAppBar(selectedPane: ZDHomeNavOption,
                        filterState: HomeAndSearchViewFilterState,
                        isCompactDevice: Boolean,
                        sortOption: HomeViewSortOption,
                        topAppBarActions: TopAppBarActions) {

    Surface(
        content = {
            ConstraintLayout(
                modifier = Modifier,
                content = {
                    val (searchBar, profileIcon, actionIcons) = createRefs()

                    // Window positions of the icons, used to anchor the menus they open
                    var profileImageOffset = DpOffset.Zero
                    var sortIconOffset = Offset.Zero
                    var notificationIconOffset = DpOffset.Zero

                    if (filterState.isSearchEnabled) {
                        // The search bar is pinned to the parent's top-start corner; closing it is
                        // passed to closeSearchView.
                        Column(modifier = Modifier.constrainAs(searchBar) {
                            top.linkTo(parent.top)
                            start.linkTo(parent.start)
                        }) {
                            ZDHomeSearchTopAppBar(
                                filterConfig = filterState,
                                isCompactMode = isCompactDevice,
                                modifier = Modifier.fillMaxSize(),
                                onCloseClicked = {
                                    topAppBarActions.closeSearchView()
                                }
                            )
                        }
                    } else {
                        // The offset variables are plain locals captured by these lambdas:
                        // onPositioned writes them and onClick reads them. A recomposition creates
                        // them again at zero, so a click that comes before the next position
                        // callback passes a zero offset.
                        ZDHomeTopAppBarProfile(
                            modifier = Modifier
                                .constrainAs(profileIcon) {
                                    // On compact devices the profile icon sits 16.dp from the
                                    // start edge; otherwise it sits 16.dp from the end edge.
                                    if (isCompactDevice) {
                                        start.linkTo(parent.start, 16.dp)
                                    } else {
                                        end.linkTo(parent.end, 16.dp)
                                    }
                                },
                            onProfileClicked = {
                                topAppBarActions.onProfileClicked(profileImageOffset)
                            },
                            onPositioned = {
                                profileImageOffset = it
                            }
                        )

                        // On compact devices the icon row sits 8.dp from the parent's end.
                        // Otherwise it ends 16.dp before the profile icon, so the icons and the
                        // profile form one group on the right.
                        Row(modifier = Modifier.constrainAs(actionIcons) {
                            if (isCompactDevice) {
                                end.linkTo(parent.end, 8.dp)
                            } else {
                                end.linkTo(profileIcon.start, 16.dp)
                            }
                        }) {
                            // allowSearch controls both the search icon and the sort icon, so
                            // turning search off also removes sorting.
                            if (filterState.allowSearch) {
                                ZDHomeTopAppBarIcon(
                                    modifier = Modifier,
                                    icon = ZDHomeTopAppBarViewManager.provideSearchIcon(),
                                    contentDescription = stringResource(id = ZDHomeTopAppBarViewManager.provideSearchIconContentDesc()),
                                    onClick = {
                                        topAppBarActions.onSearchClicked()
                                    }
                                )

                                // The sort icon's position is kept as a raw pixel Offset, while
                                // the profile and notification positions are DpOffsets. The sort
                                // click also passes selectedPane to the sort handler.
                                ZDHomeTopAppBarIcon(
                                    modifier = Modifier,
                                    icon = ZDHomeTopAppBarViewManager.provideSortIcon(),
                                    contentDescription = stringResource(id = ZDHomeTopAppBarViewManager.provideSortIconContentDesc()),
                                    onClick = {
                                        sortOption.onSortIconClick(
                                            selectedPane,
                                            sortIconOffset
                                        )
                                    },
                                    onPositioned = {
                                        sortIconOffset = Offset(it.positionInWindow().x, it.positionInWindow().y)
                                    }
                                )
                            }

                            // The notification icon is added only on compact devices, because on
                            // wider layouts the row holds just the search and sort icons.
                            if (isCompactDevice) {
                                // Density is read here, in composable scope, because onPositioned
                                // cannot read a composition local. The callback uses it to turn
                                // pixels into dp: at density 2, a window position of (100, 40) px
                                // becomes DpOffset(50.dp, 20.dp).
                                val density = LocalDensity.current
                                ZDHomeTopAppBarIcon(
                                    modifier = Modifier,
                                    icon = ZDHomeTopAppBarViewManager.provideNotificationIcon(),
                                    contentDescription = stringResource(id = ZDHomeTopAppBarViewManager.provideNotificationIconContentDesc()),
                                    onClick = {
                                        topAppBarActions.onNotificationClicked(notificationIconOffset)
                                    },
                                    onPositioned = {
                                        val position = it.positionInWindow()
                                        notificationIconOffset = with(density) { DpOffset(position.x.toDp(), position.y.toDp()) }
                                    }
                                )
                            }
                        }
                    }
                }
            )
        },
    )
}
