/*
 * Two Compose top app bars with a search mode are defined here. ZDTopAppBarWithSearch keeps its
 * own query text and sends typing through a DebouncingQueryTextListener to the caller's callback.
 * The caller owns isSearchActive and is asked to flip it through onSearchToggle.
 * ZDTopAppBarWithSearchAndMore is driven by ExplorerViewState.isSearchEnable and places its
 * children with ConstraintSet references, which are matched to the children's layoutId values. Its
 * clicks, text clears and menu anchor offsets all go to an ExploreTopBarAction.
 */
package com.zoho.dashboards.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Dimension
import com.zoho.dashboards.R
import com.zoho.dashboards.askZia.ZDSearchBar
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.common.ZD
import com.zoho.dashboards.components.styling.ZDTextUnit
import com.zoho.dashboards.components.styling.getRegular
import com.zoho.dashboards.explorer.ExploreTopBarAction
import com.zoho.dashboards.explorer.ExplorerViewState
import com.zoho.dashboards.gallery.DebouncingQueryTextListener
import com.zoho.dashboards.ui.theme.actionBarColor
import com.zoho.dashboards.ui.theme.textColor

/**
 * A reusable TopAppBar with integrated search functionality.
 * When search is inactive: shows back button, title and search toggle icon.
 * When search is active: shows back button and search TextField.
 *
 * @param isSearchActive Whether the search field is currently active
 * @param title The title to display when search is inactive
 * @param searchBackgroundshape Shape of the search field background
 * @param searchBackgroundColor Color of the search field background
 * @param searchActiveBackButton Custom back button for search active state
 * @param onSearchToggle Callback when search icon is clicked (true to show, false to hide)
 * @param onSearchTextChange Callback with debounced search text
 * @param onBackPressed Callback when back button is pressed
 */
@Composable
fun ZDTopAppBarWithSearch(
    isSearchActive: Boolean,
    title: String,
    searchBackgroundshape: Shape = RectangleShape,
    searchBackgroundColor: Color = actionBarColor,
    searchActiveBackButton: ZDAppBarButtonData? = null,
    onSearchToggle: (Boolean) -> Unit,
    onSearchTextChange: (String) -> Unit,
    onBackPressed: () -> Unit
) {
    // The text is remembered at this level rather than inside the search row, so it outlives the
    // row leaving composition when search is switched off and is handed back to the row when
    // search returns.
    val searchText = remember { mutableStateOf("") }
    val coroutineScope = rememberCoroutineScope()
    // The listener is built only once, so it reads the callback through this holder; without it, a
    // new lambda passed on recomposition would be ignored and the first one would keep receiving
    // queries.
    val currentOnSearchTextChange = rememberUpdatedState(onSearchTextChange)
    // The key is the remembered scope, which stays the same while this bar is composed, so one
    // listener and its debounce state serve every keystroke.
    val debouncingQueryTextListener = remember(coroutineScope) {
        DebouncingQueryTextListener(coroutineScope) { currentOnSearchTextChange.value(it) }
    }

    // Height is applied before padding, so the 10dp top and 16dp bottom padding come out of the
    // 48dp, leaving 48 - 26 = 22dp for the row content.
    TopAppBar(
        modifier = Modifier
            .height(48.dp)
            .padding(top = 10.dp, bottom = 16.dp)
            .fillMaxWidth(),
        backgroundColor = actionBarColor,
        contentColor = textColor,
        elevation = 0.dp
    ) {
        // Back button or custom search back button
        val finalBackButton = if (isSearchActive && searchActiveBackButton != null) {
            // The custom button is used only while searching, and only if it is provided. When
            // search is inactive, or when no custom button is given, the default back button calls
            // onBackPressed instead of closing search.
            searchActiveBackButton
        } else {
            ZDAppBarButtonData.getBackButton(onBackPressed = { onBackPressed() })
        }

        ZDAppBarButton(Modifier, finalBackButton)
        if (isSearchActive) {
            // Search TextField
            Surface(
                modifier = Modifier
                    .fillMaxSize()
                    .height(34.dp)
                    .padding(end = 15.dp),
                shape = searchBackgroundshape,
                color = searchBackgroundColor,
                contentColor = textColor,
            ) {
                // SearchRowContent returns a composable lambda, which is invoked here at once. It
                // shares the listener and the remembered text with this bar.
                SearchRowContent(debouncingQueryTextListener, searchText).invoke()
            }
        } else {
            // Title
            ZDText(
                title,
                style = TextStyle.getRegular(
                    ZDTextUnit.FontSize.zdAppBarTitle,
                    textColor
                )
            )
        }
        // The weighted spacer takes the row's leftover width, so the search toggle is pushed to
        // the trailing edge.
        Spacer(Modifier.weight(1f))
        // invoke(this) passes the AnimatedVisibilityScope as the receiver, so the toggle animates
        // out when search opens and back in when it closes.
        AnimatedVisibility(visible = !isSearchActive) {
            SearchToggleContent(onSearchToggle).invoke(this)
        }
    }
}

/**
 * This explorer variant has no local state: it reads state.isSearchEnable to choose between two
 * constraint layouts, and it hands every interaction to zdTopBarAction.
 */
@Composable
fun ZDTopAppBarWithSearchAndMore(
    state: ExplorerViewState,
    title: String,
    zdTopBarAction: ExploreTopBarAction
) {

        TopAppBar(
            modifier = Modifier
                .height(48.dp)
                .fillMaxWidth(),
            backgroundColor = actionBarColor,
            contentColor = textColor,
            elevation = 0.dp
        ) {
            // Recomposition with a changed isSearchEnable swaps the entire constraint set and
            // child list. The other mode's children leave composition.
            val isNormalView = !state.isSearchEnable
            if (isNormalView) {
                val constraints = ConstraintSet {
                    // First, create references for each composable
                    val backIcon = createRefFor("backIcon")
                    val viewTitle = createRefFor("viewTitle")
                    val searchIcon = createRefFor("searchIcon")
                    // References bind to children only when a child's layoutId equals the string
                    // exactly. The sort string contains a space, so its TopBarIds value has to
                    // carry the same space.
                    val sortIcon = createRefFor("Sort Icon")
                    val moreIcon = createRefFor("moreIcon")

                    // Then, define the layout chain for the icons
                    constrain(backIcon) {
                        start.linkTo(
                            parent.start
                        )
                        top.linkTo(
                            parent.top
                        )
                        bottom.linkTo(
                            parent.bottom
                        )
                    }

                    // app title takes all the remaining space.
                    constrain(viewTitle) {
                        start.linkTo(
                            backIcon.end
                        )
                        top.linkTo(
                            parent.top
                        )
                        bottom.linkTo(
                            parent.bottom
                        )
                        // The title is bounded on both sides and set to fillToConstraints, so it
                        // gets exactly the gap between the back button and the search icon. For
                        // example, if the four buttons were each 48dp on a 360dp bar, the title
                        // would get 360 - 192 = 168dp, and longer text stays on one line.
                        end.linkTo(
                            searchIcon.start
                        )
                        width =
                            Dimension.fillToConstraints


                    }
                    // The icons form a right-to-left chain: more sits at the parent end, sort sits
                    // against more, and search sits against sort.
                    constrain(sortIcon) {
                        end.linkTo(
                            moreIcon.start
                        )
                        top.linkTo(
                            parent.top
                        )
                        bottom.linkTo(
                            parent.bottom
                        )
                    }
                    constrain(searchIcon) {
                        end.linkTo(
                            sortIcon.start
                        )
                        top.linkTo(
                            parent.top
                        )
                        bottom.linkTo(
                            parent.bottom
                        )
                    }

                    constrain(moreIcon) {
                        end.linkTo(
                            parent.end
                        )
                        top.linkTo(
                            parent.top
                        )
                        bottom.linkTo(
                            parent.bottom
                        )
                    }
                }
                ConstraintLayout(
                    constraints,
                    modifier = Modifier.fillMaxSize()
                ) {
                    // Every child emitted here must carry a layoutId that matches one of the five
                    // references above, or it is not placed by these constraints.
                    moreActionsContent(zdTopBarAction = zdTopBarAction, title = title)
                }
            } else {
                val constraints = ConstraintSet {
                    // First, create references for each composable
                    val backIcon = createRefFor("backIcon")
                    val inputBox = createRefFor("inputBox")
                    val closeIcon = createRefFor("closeIcon")

                    // Then, define the layout chain for the icons
                    constrain(backIcon) {
                        start.linkTo(
                            parent.start
                        )
                        top.linkTo(
                            parent.top
                        )
                        bottom.linkTo(
                            parent.bottom
                        )
                    }

                    // input box takes all the remaining space.
                    constrain(inputBox) {
                        start.linkTo(
                            backIcon.end
                        )
                        top.linkTo(
                            parent.top
                        )
                        bottom.linkTo(
                            parent.bottom
                        )
                        // The input box runs to the parent end rather than stopping at the close
                        // icon, so the two overlap at the trailing edge.
                        end.linkTo(
                            parent.end
                        )
                        width =
                            Dimension.fillToConstraints
                    }

                    // Close is emitted after the search bar in searchActiveContent, so it is
                    // placed over the input box's trailing end.
                    constrain(closeIcon) {
                        end.linkTo(
                            parent.end
                        )
                        top.linkTo(
                            parent.top
                        )
                        bottom.linkTo(
                            parent.bottom
                        )
                    }
                }
                ConstraintLayout(
                    constraints,
                    modifier = Modifier.fillMaxSize()
                ) {
                    searchActiveContent(zdTopBarAction = zdTopBarAction, state = state)
                }
            }
        }
    }

/**
 * The alias shortens the nested path to the layout id and description constants that the children
 * below use.
 */
private typealias TopBarIds = ZD.ZDTopAppBar.ZDTopAppBarWithSearchAndMore

/**
 * The children of the normal explorer bar, placed by the layout ids of its constraint set: back,
 * title, search, sort and more. Sort and more report where they sit, so their menus open there.
 */
@Composable
private fun moreActionsContent(zdTopBarAction: ExploreTopBarAction, title: String) {
    // Both anchors start at Offset.Zero, so a tap that lands before the first position report
    // passes a zero offset to the action.
    val sortOffset = remember { mutableStateOf(Offset.Zero) }
    val moreOffset = remember { mutableStateOf(Offset.Zero) }
    // The night mode flag picks the white or black variant of each icon drawable.
    val isNightMode = AppProperties.isNightMode
    ZDAppBarButton(
        Modifier.layoutId(TopBarIds.BackIcon),
        ZDAppBarButtonData.getBackButton { zdTopBarAction.onBackIconPressed() }
    )
    ZDText(
        title,
        modifier = Modifier.layoutId(TopBarIds.ViewTitle),
        style = TextStyle.getRegular(ZDTextUnit.FontSize.zdAppBarTitle, textColor),
        maxLines = 1
    )
    // Search mode starts only when the action turns on state.isSearchEnable. This button just
    // reports true.
    ZDAppBarButton(
        Modifier.layoutId(TopBarIds.SearchIcon),
        ZDAppBarButtonData(
            type = ZDAppBarButtonData.Type.Image,
            icon = R.drawable.search_bar_icon,
            description = TopBarIds.SearchIconDescription,
            tag = TopBarIds.SearchIcon,
            onClick = { zdTopBarAction.onSearchToggle(true) }
        )
    )
    // Each time the modifier reports the button's position, the offset is stored and the size is
    // ignored. The click reads the latest stored value, so the sort menu opens where the button
    // was last laid out.
    ZDAppBarButton(
        Modifier.layoutId(TopBarIds.SortIcon).getOffsetAndSize { offset, _ -> sortOffset.value = offset },
        ZDAppBarButtonData(
            type = ZDAppBarButtonData.Type.Image,
            icon = if (isNightMode) R.drawable.sort_w else R.drawable.sort_b,
            description = TopBarIds.SortIcon,
            tag = TopBarIds.SortIcon,
            onClick = { zdTopBarAction.onSortClick(sortOffset.value) }
        )
    )
    // The more button uses the same scheme as sort, with its own anchor, so each menu opens at its
    // own button.
    ZDAppBarButton(
        Modifier.layoutId(TopBarIds.MoreIcon).getOffsetAndSize { offset, _ -> moreOffset.value = offset },
        ZDAppBarButtonData(
            type = ZDAppBarButtonData.Type.Image,
            icon = if (isNightMode) R.drawable.more_icon_white else R.drawable.more_icon_black,
            description = TopBarIds.MoreIconDescription,
            tag = TopBarIds.MoreIcon,
            onClick = { zdTopBarAction.onMoreClick(moreOffset.value) }
        )
    )
}

/**
 * The children of the explorer bar while searching: back (leaves search), the search box bound to
 * the state, and close (clears the text).
 */
@Composable
private fun searchActiveContent(zdTopBarAction: ExploreTopBarAction, state: ExplorerViewState) {
    // Back in search mode reports false to the action rather than leaving the screen.
    ZDAppBarButton(
        Modifier.layoutId(TopBarIds.BackIcon),
        ZDAppBarButtonData.getBackButton { zdTopBarAction.onSearchToggle(false) }
    )
    // The search bar reads and writes state directly, so its text lives in the view state, not in
    // this composable.
    ZDSearchBar(Modifier.layoutId(TopBarIds.InputBox), state)
    // Close does two things: it resets state.searchText, which the search bar shows, and it
    // reports an empty query, so the field and the action both move to no query together.
    ZDAppBarButton(
        Modifier.layoutId(TopBarIds.CloseIcon),
        ZDAppBarButtonData(
            type = ZDAppBarButtonData.Type.Image,
            icon = if (AppProperties.isNightMode) R.drawable.close_white else R.drawable.close_black,
            description = TopBarIds.CloseIconDescription,
            tag = TopBarIds.CloseIcon,
            onClick = {
                state.searchText = ""
                zdTopBarAction.onSearchTextChange("")
            }
        )
    )
}
