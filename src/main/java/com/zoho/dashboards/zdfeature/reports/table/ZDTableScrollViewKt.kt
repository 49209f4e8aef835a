/*
 * Floating scroll controls for a table. One pill has left and right arrows that animate a
 * horizontal ScrollState to its start or end; another has top and bottom arrows that pass taps to
 * a caller-supplied TableVerticalScrollAction. ZDTableScrollViews watches the horizontal
 * ScrollState and the LazyListState. It drives one MutableTransitionState per axis, so a pill
 * appears while that axis scrolls and can move, and hides two seconds after scrolling stops.
 * Starting a scroll on one axis hides the other axis's pill. All colours come from
 * LocalScrollViewColors.
 */
@file:JvmName("ZDTableScrollViewKt")

package com.zoho.dashboards.zdfeature.reports.table

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.zoho.dashboards.zdfeature.reports.R
import com.zoho.dashboards.zdfeature.reports.pivot.LocalScrollViewColors
import com.zoho.dashboards.zdfeature.reports.pivot.ScrollViewColors
import com.zoho.dashboards.zdfeature.reports.utils.zdClickable
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Draws a 75x29 dp pill with a left arrow and a right arrow split by a divider. A disabled arrow
 * is dimmed to 25% alpha, but its click still calls the action.
 */
@Composable
fun TableRightAndLeftScrollButton(
    modifier: Modifier,
    isRightEnabled: Boolean,
    isLeftEnabled: Boolean,
    action: TableHorizontalScrollAction
) {
    // Reads the ambient colour set, so each caller's theme decides the background, outline and
    // icon tint.
    val colors: ScrollViewColors = LocalScrollViewColors.current

    // Padding comes before width and height, so it acts as an outer margin. Background and border
    // share the same 8 dp rounded shape, so the outline follows the fill.
    Row(
        modifier = modifier
            .padding(
                end = 4.dp,
                bottom = 10.dp
            )
            .width(75.dp)
            .height(29.dp)
            .background(colors.tableScrollButtonBackgroundColor, RoundedCornerShape(8.dp))
            .border(BorderStroke(1.dp, colors.tableScrollButtonOutlineColor), RoundedCornerShape(8.dp)),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // Tint alpha is 1 when the direction can scroll and 0.25 when it cannot.
        Icon(
            painter = painterResource(
                id = R.drawable.zd_table_scroll_left
            ),
            contentDescription = "Table scroll to left button",
            modifier = Modifier.zdClickable {
                action.leftScrollSelection()
            },
            tint = colors.tableScrollIconTintColor.copy(alpha = if(isLeftEnabled) 1f else 0.25f)

        )

        // Matching 12.5 dp gaps on both sides of the divider keep the two arrows evenly spaced.
        Spacer(modifier = Modifier.width(12.5.dp))

        VerticalDivider(
            thickness = 1.dp,
            color = colors.tableScrollButtonOutlineColor
        )

        Spacer(modifier = Modifier.width(12.5.dp))


        Icon(
            painter = painterResource(
                id = R.drawable.zd_table_scroll_right
            ),
            contentDescription = "Table scroll to right button",
            modifier = Modifier.zdClickable {
                action.rightScrollSelection()
            },
            tint = colors.tableScrollIconTintColor.copy(alpha = if(isRightEnabled) 1f else 0.25f)
        )

    }
}

/**
 * Vertical counterpart, 28x75 dp. It takes no modifier, so its 8 dp end and 10 dp bottom margins
 * are fixed.
 */
@Composable
fun TableTopAndBottomScrollButton(
    isTopEnabled: Boolean,
    isBottomEnabled: Boolean,
    action: TableVerticalScrollAction
) {
    val colors: ScrollViewColors = LocalScrollViewColors.current

    // The second padding comes after the border, so it insets the icons 7 dp inside the outline
    // rather than adding margin.
    Column(
        modifier =
        Modifier
            .padding(
                end = 8.dp,
                bottom = 10.dp
            )
            .width(28.dp)
            .height(75.dp)
            .background(colors.tableScrollButtonBackgroundColor, RoundedCornerShape(8.dp))
            .border(BorderStroke(1.dp, colors.tableScrollButtonOutlineColor), RoundedCornerShape(8.dp))
            .padding(vertical = 7.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Icon(
            painter = painterResource(
                id = R.drawable.zd_table_scroll_top
            ),
            contentDescription = "Table scroll to top button",
            modifier = Modifier.zdClickable {
                action.topScrollSelection()
            },
            tint = colors.tableScrollIconTintColor.copy(alpha = if(isTopEnabled) 1f else 0.25f)
        )

        Spacer(modifier = Modifier.height(12.5.dp))

        // The divider width equals the column's 28 dp width, so it spans the pill edge to edge.
        HorizontalDivider(
            modifier = Modifier.width(28.dp),
            thickness = 1.dp,
            color = colors.tableScrollButtonOutlineColor
        )

        Spacer(modifier = Modifier.height(12.5.dp))

        Icon(
            painter = painterResource(
                id = R.drawable.zd_table_scroll_bottom
            ),
            contentDescription = "Table scroll to bottom button",
            modifier = Modifier.zdClickable {
                action.bottomScrollSelection()
            },
            tint = colors.tableScrollIconTintColor.copy(alpha = if(isBottomEnabled) 1f else 0.25f)
        )


    }
}

/**
 * Wraps the horizontal pill in an animated show and hide and builds its scroll actions from the
 * given ScrollState.
 */
@Composable
fun ZDTableHorizontalScrollView(
    visibleState: MutableTransitionState<Boolean>,
    horizontalScrollState: ScrollState
) {

    // The scope is tied to this composition, so a running scroll animation is cancelled when the
    // view leaves.
    val scope = rememberCoroutineScope()

    AnimatedVisibility(
        visibleState = visibleState,
        modifier = Modifier.fillMaxSize().wrapContentSize(Alignment.BottomEnd)
    ) {
        // A new action object is created on each recomposition of the content; it captures only
        // scope and state.
        val tableHorizontalScrollActionImpl = object : TableHorizontalScrollAction {
            override fun leftScrollSelection() {
                scope.launch {
                    // Offset 0 is the leftmost position.
                    horizontalScrollState.animateScrollTo(0)
                }
            }

            override fun rightScrollSelection() {
                scope.launch {
                    // maxValue is the furthest scroll offset, so this jumps to the right end.
                    horizontalScrollState.animateScrollTo(horizontalScrollState.maxValue)
                }
            }
        }

        // Reading canScrollForward and canScrollBackward here recomposes the pill as the scroll
        // position changes, which updates the dimming.
        TableRightAndLeftScrollButton(
            modifier = Modifier,
            isRightEnabled = horizontalScrollState.canScrollForward,
            isLeftEnabled = horizontalScrollState.canScrollBackward,
            action = tableHorizontalScrollActionImpl
        )
    }

}

/**
 * The caller computes the enabled flags and the action; this only adds the animated visibility.
 */
@Composable
fun ZDTableVerticalScrollView(
    visibleState: MutableTransitionState<Boolean>,
    isTopEnabled: Boolean,
    isBottomEnabled: Boolean,
    action: TableVerticalScrollAction
) {

    // fillMaxSize followed by wrapContentSize(BottomEnd) pins the pill to the bottom-end corner of
    // the parent.
    AnimatedVisibility(
        visibleState = visibleState,
        modifier = Modifier.fillMaxSize().wrapContentSize(Alignment.BottomEnd)
    ) {
        TableTopAndBottomScrollButton(
            isTopEnabled,
            isBottomEnabled,
            action = action
        )
    }

}

/**
 * Coordinates the two pills. Each pill's visibility follows the scroll activity on its axis, and
 * scrolling one axis hides the other.
 */
@Composable
fun ZDTableScrollViews(
    horizontalScrollState: ScrollState,
    lazyListState: LazyListState,
    action: TableVerticalScrollAction
) {

    // Work is launched here, not in the effect's own scope, so a pending hide survives the key
    // change that restarts the effect.
    val scope = rememberCoroutineScope()


    // Starts false, so both pills begin hidden; only targetState is written, and
    // AnimatedVisibility animates towards it.
    val isHorizontalScrollInProgress = remember {
        MutableTransitionState(false)
    }
    val isVerticalScrollInProgress = remember {
        MutableTransitionState(false)
    }
    // Keyed on isScrollInProgress, so it fires once when a scroll starts and once when it stops.
    LaunchedEffect(horizontalScrollState.isScrollInProgress) {
        // Runs in the remembered scope so it is not cancelled when the key changes
        scope.launch {
            // If the content fits, both can-scroll flags are false, so the pill is never shown
            // even while dragging.
            if (horizontalScrollState.isScrollInProgress && (horizontalScrollState.canScrollForward || horizontalScrollState.canScrollBackward)) {
                isHorizontalScrollInProgress.targetState = true
            } else {
                // The state is read again after the wait. Example: a scroll stops at 0 s and one
                // coroutine waits; a new scroll at 1 s sets true; at 2 s the first coroutine reads
                // true, so the pill stays.
                delay(2000)
                isHorizontalScrollInProgress.targetState = horizontalScrollState.isScrollInProgress
            }

            // In the else branch this check runs only after the 2 s delay, against the state at
            // that moment.
            if (horizontalScrollState.isScrollInProgress) {
                //Hide vertical
                isVerticalScrollInProgress.targetState = false
            }
        }
    }

    // Mirror of the horizontal effect, driven by the lazy list's scroll state.
    LaunchedEffect(lazyListState.isScrollInProgress) {
        scope.launch {
            if (lazyListState.isScrollInProgress && (lazyListState.canScrollForward || lazyListState.canScrollBackward)) {
                isVerticalScrollInProgress.targetState = true
            } else {
                delay(2000)
                isVerticalScrollInProgress.targetState = lazyListState.isScrollInProgress
            }

            if(lazyListState.isScrollInProgress){
                //Hide horizontal
                isHorizontalScrollInProgress.targetState = false
            }
        }
    }

    // Top is enabled while the list can move back toward its first item.
    val isVerticalScrollEnabled: Boolean = lazyListState.canScrollBackward

    // Bottom is enabled while more items lie ahead.
    val isVerticalScrollDown: Boolean = lazyListState.canScrollForward

    ZDTableVerticalScrollView(
        visibleState = isVerticalScrollInProgress,
        isTopEnabled = isVerticalScrollEnabled,
        isBottomEnabled = isVerticalScrollDown,
        action = action
    )

    // The horizontal view gets the raw ScrollState and builds its own left and right actions,
    // unlike the vertical one.
    ZDTableHorizontalScrollView(visibleState = isHorizontalScrollInProgress, horizontalScrollState = horizontalScrollState)

}
