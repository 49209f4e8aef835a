/*
 * Draws a dashboard's tabs in two forms: a scrollable tab strip, and a pop-up list of every tab
 * with a radio button on the current one. The pop-up works out its list width by laying out,
 * without drawing, the longest tab name, and grows that width from 221dp when needed. It sits one
 * tab-bar height below the top and may use the rest of the height. A tap on the surrounding box
 * that no row takes calls the hide callback, and a tap on a row reports that row's index. The
 * strip shows a rotated more icon only while its tabs can scroll.
 */
package com.zoho.dashboards.dashboardView.new_

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.PrimaryScrollableTabRow
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.zoho.dashboards.R
import com.zoho.dashboards.common.toDp
import com.zoho.dashboards.dataModals.DashboardProperties
import com.zoho.dashboards.dataModals.TabDetails
import androidx.compose.foundation.rememberScrollState
import com.zoho.dashboards.ui.theme.getTextColor
import com.zoho.dashboards.ui.theme.getUnSelectedTabTextColor
import com.zoho.dashboards.ui.theme.getZdMobileTabbedDashboardSwitcherPopupBackground
import timber.log.Timber

/**
 * Pop-up tab list shown over the dashboard, where selection is matched by equality with
 * selectedTab and reported by position in tabsList.
 */
@Composable
fun ZDMobileTabbedDashboardSwitcher(
    tabsList: List<TabDetails>,
    selectedTab: TabDetails?,
    onPopUpTabSwitcherHide: () -> Unit,
    onTabSelection: (index: Int) -> Unit
) {
    //To check whether Its large mobile scrn
    var isLargeMobileScreen = LocalContext.current.resources.getBoolean(R.bool.isLargeScreen);
    // Large screens centre the list horizontally, and other screens pin it to the start edge, both
    // inside the 20dp side padding.
    var gravity = if (isLargeMobileScreen) Alignment.TopCenter else Alignment.TopStart
    // Used twice: as the downward offset of the list and as the amount taken off the available
    // height, so the list never runs past the bottom of the box.
    var tabHeight: Dp = if (isLargeMobileScreen) 103.dp else 48.dp
    BoxWithConstraints(
        modifier = Modifier
            .clickable { onPopUpTabSwitcherHide() }
            .fillMaxWidth()
            .background(Color.Transparent)
            .padding(horizontal = 20.dp),
        contentAlignment = gravity
    ) {
        // Holds the longest name by character count, not by drawn width. Because it is remembered
        // and only replaced by a strictly longer name, the first of equally long names wins, and a
        // longer name from an earlier recomposition is kept.
        var itemTextCount by remember { mutableStateOf("") }
        // Starting list width. It only ever grows, through the layout callback of the hidden
        // measuring text below.
        var maxRowWidth by remember { mutableStateOf(221.dp) }
        for (tab in tabsList) {
            if (itemTextCount.length < tab.tabName.length) itemTextCount = tab.tabName
        }
        val lengthTextCopy = itemTextCount
        //use some dummy text to calculate the tabRow width and change the width with auto adjust
        //(the dummy text itself is never drawn)
        Text(
            text = lengthTextCopy,
            modifier = Modifier
                .wrapContentSize()
                .drawWithContent { },
            maxLines = 1,
            onTextLayout = { layoutResult ->
                if (layoutResult.size.width.toDp().dp + 70.dp > maxRowWidth) {
                    // The width only grows, and only once the text plus 70dp is wider than the
                    // current width. The extra 70dp leaves room for the 16dp side padding and the 24dp
                    // radio button. For example, a 250dp name gives 320dp, while a 140dp name
                    // keeps 221dp.
                    maxRowWidth = layoutResult.size.width.toDp().dp + 70.dp
                }
            },
            style = TextStyle(color = getTextColor(), fontSize = 16.sp)
        )

        // The offset moves the list down without changing its measured size. The shadow is drawn
        // before the clip so it stays outside the 30dp rounded corners.
        Box(
            modifier = Modifier
                .offset(y = tabHeight)
                .width(IntrinsicSize.Max)
                .shadow(5.dp, RoundedCornerShape(30.dp))
                .clip(RoundedCornerShape(30.dp))
                .background(getZdMobileTabbedDashboardSwitcherPopupBackground())
        ) {
            // the list may use the space left below the tab bar
            LazyColumn(
                modifier = Modifier
                    .width(maxRowWidth)
                    .heightIn(max = this@BoxWithConstraints.maxHeight - tabHeight)
                    .padding(horizontal = 16.dp)
            ) {
                // A row gets a divider unless index + 1 equals this count. With 3 tabs, rows 0 and
                // 1 get one and row 2 does not.
                val tabsCount = tabsList.size
                items(tabsCount) { index ->
                    val tab = tabsList.getOrNull(index)
                    // A row is skipped rather than drawn empty if the list shrank after the item
                    // count was taken.
                    if (tab != null) {
                        ZDTabbedDashboardItemsView(
                            tab.tabName,
                            selectedTab == tab,
                            index + 1 != tabsCount,
                            action = { onTabSelection(index) }
                        )
                    }
                }
            }
        }
    }
}


/**
 * One 56dp row with the name on the left and the radio button on the right. Tapping the row or the
 * radio button runs the same action.
 */
@Composable
fun ZDTabbedDashboardItemsView(
    content: String,
    isSelected: Boolean,
    isNotLastItem: Boolean,
    action: () -> Unit
) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
            .clickable { action() }
    ) {
        val (radioButton, text, divider) = createRefs()
        Text(
            text = content,
            modifier = Modifier.constrainAs(text) {
                start.linkTo(parent.start)
                // The name stops 5dp before the radio button. With fillToConstraints, a long name
                // is ellipsized instead of running under the button.
                end.linkTo(radioButton.start, margin = 5.dp)
                centerVerticallyTo(parent)
                width = Dimension.fillToConstraints
            },
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = TextStyle(color = getTextColor(), fontSize = 16.sp)
        )
        RadioButton(
            selected = isSelected,
            onClick = { action() },
            modifier = Modifier
                .constrainAs(radioButton) {
                    end.linkTo(parent.end)
                    centerVerticallyTo(parent)
                }
                .size(24.dp)
        )
        // With both transitions set to None, this works as a plain show or hide of the divider.
        AnimatedVisibility(
            visible = isNotLastItem,
            modifier = Modifier.constrainAs(divider) {
                // The divider starts where the text starts, so it lines up with the names rather
                // than the row edge.
                start.linkTo(text.start)
                end.linkTo(parent.end)
                bottom.linkTo(parent.bottom)
                width = Dimension.fillToConstraints
            },
            enter = EnterTransition.None,
            exit = ExitTransition.None
        ) {
            HorizontalDivider()
        }
    }
}


/**
 * The tab strip of [dashboard]'s tabs with its current tab selected (the first when none is
 * current). The strip's more icon does nothing here.
 */
@Composable
fun ZDTabbedDashboardTabView(
    modifier: Modifier?,
    dashboard: DashboardProperties,
    onItemSelect: (index: Int) -> Unit
) {
    // A null modifier falls back to the empty Modifier.
    Box(modifier = modifier ?: Modifier) {
        // indexOf gives -1 when the current tab is not in the list, and coerceAtLeast(0) turns
        // that into the first tab. A fresh scroll state is remembered here, and the more icon tap
        // is given an empty action.
        ZDTabbedDashboardTabView(
            dashboard.tabDetails,
            dashboard.tabDetails.indexOf(dashboard.currentTabDetails).coerceAtLeast(0),
            rememberScrollState(),
            {},
            onItemSelect
        )
    }
}

/**
 * Tab strip that draws nothing for an empty list. Each tab reports its own index when tapped, and
 * the caller owns the scroll state, which also decides whether the more icon is visible.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ZDTabbedDashboardTabView(
    items: List<TabDetails>,
    selectedTabIndex: Int,
    scrollState: ScrollState,
    onMoreIconTap: () -> Unit,
    onItemSelect: (index: Int) -> Unit
) {
    // Because of this early return, the visibility check on the strip below is always true.
    if (items.isEmpty()) {
        return;
    }
    // Each tab title is capped at half the screen width, so on a 360dp screen a title ellipsizes
    // past 180dp.
    var screenWidth = LocalConfiguration.current.screenWidthDp;

    ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
        val (tabRow, moreIcon) = createRefs()
        AnimatedVisibility(
            visible = items.isNotEmpty(),
            modifier = Modifier.constrainAs(tabRow) {
                start.linkTo(parent.start)
                // The strip fills the space between the parent start and the more icon.
                end.linkTo(moreIcon.start)
                width = Dimension.fillToConstraints
            },
            enter = EnterTransition.None,
            exit = ExitTransition.None
        ) {
            // The row's own divider is removed and the background is transparent. The indicator
            // uses the same colour as the selected title.
            PrimaryScrollableTabRow(
                selectedTabIndex = selectedTabIndex,
                scrollState = scrollState,
                containerColor = Color.Transparent,
                edgePadding = 24.dp,
                indicator = {
                    TabRowDefaults.SecondaryIndicator(
                        modifier = Modifier
                            .tabIndicatorOffset(selectedTabIndex)
                            .clip(RoundedCornerShape(1.5.dp)),
                        color = getTextColor()
                    )
                },
                divider = {}
            ) {
                items.forEachIndexed { index, element ->
                    Tab(
                        selected = selectedTabIndex == index,
                        onClick = { onItemSelect(index) },
                        text = {
                            Text(
                                text = element.tabName,
                                modifier = Modifier.widthIn(max = (screenWidth / 2).dp),
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = TextStyle(
                                    color = if (selectedTabIndex == index) {
                                        // The selected title uses the normal text colour, and
                                        // every other title uses the unselected colour.
                                        getTextColor()
                                    } else {
                                        getUnSelectedTabTextColor()
                                    },
                                    fontSize = 16.sp
                                )
                            )
                        }
                    )
                }
                // Keyed on canScrollForward, so the effect restarts and logs the new value each
                // time it flips.
                LaunchedEffect(scrollState.canScrollForward) {
                    Timber.tag("canScrollForward").d(scrollState.canScrollForward.toString())
                }
            }
        }

        // the more icon is only shown while the tabs can be scrolled
        AnimatedVisibility(
            visible = scrollState.canScrollForward || scrollState.canScrollBackward,
            modifier = Modifier.constrainAs(moreIcon) {
                // Only the end is constrained, 10dp in from the parent end, with no vertical link.
                end.linkTo(parent.end, margin = 10.dp)
            },
            enter = EnterTransition.None,
            exit = ExitTransition.None
        ) {
            // Rotating the vertical three-dot icon by 90 degrees turns it horizontal.
            IconButton(
                onClick = { onMoreIconTap() },
                modifier = Modifier.rotate(90f)
            ) {
                // The icon has no content description, so the button carries no spoken label from
                // it.
                Icon(Icons.Default.MoreVert, contentDescription = null, tint = getTextColor())
            }
        }
    }
}
