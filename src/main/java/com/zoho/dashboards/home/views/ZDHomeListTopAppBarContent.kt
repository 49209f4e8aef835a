/*
 * Builds the home list's top app bar inside a ConstraintLayout scope supplied by the caller,
 * adding children straight into that scope instead of creating its own layout. Content snapshots
 * and resets the scope, then lays out either a search row or the profile image with an action row.
 * After that it always places the selection filter below whichever of those is showing. Clicks go
 * to TopAppBarActions, HomeViewSortOption and HomeAndSearchViewFilterState, along with positions
 * captured during layout. Once all constraints are declared, a changed helpers hash fires
 * onHelpersChanged.
 */
package com.zoho.dashboards.home.views

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope

import com.zoho.dashboards.askZia.ZDSearchBar
import com.zoho.dashboards.common.AppDelegate
import com.zoho.dashboards.common.SessionHelperFunctions
import com.zoho.dashboards.components.ZDContactImage
import com.zoho.dashboards.components.zdClickable
import com.zoho.dashboards.components.getDpOffset
import com.zoho.dashboards.components.selectionFilter.ZDSelectionFilterView
import com.zoho.dashboards.home.presenter.ZDHomeNavOption
import com.zoho.zdcommon.ZDFeatures
import unnamed.FeatureItem
import com.zoho.dashboards.R

/**
 * Wraps one composition of the bar's children; the scope must belong to an enclosing
 * ConstraintLayout, since every child is placed with constrainAs on it.
 */
class ZDHomeListTopAppBarContent(
    private val scope: ConstraintLayoutScope,
    private val changedFlags: Int,
    private val onHelpersChanged: () -> Unit,
    private val filterState: HomeAndSearchViewFilterState,
    private val isCompactDevice: Boolean,
    private val selectedPane: ZDHomeNavOption,
    private val topAppBarActions: TopAppBarActions,
    private val sortOption: HomeViewSortOption
) {
    @Composable
    fun Content() = with(scope) {
        // Read before reset, because reset clears the scope's helper bookkeeping, including this
        // hash; reading it afterwards would always compare against a cleared value.
        val previousHelpersHashCode = this.helpersHashCode
        // Resetting restarts the scope's reference numbering, so createRefs hands out matching
        // references on every recomposition instead of new ones.
        this.reset()
        // All four references are created on every pass, but only one branch below uses
        // searchViewRef while the other uses profileImageRef and topActionsRef.
        val (searchViewRef, topActionsRef, selectionFilterRef, profileImageRef) = this.createRefs()
        // Positions captured from layout, used to anchor the popups opened by the actions.
        var profileImageLocation = DpOffset.Zero
        // These locals are written by layout callbacks and read later inside click lambdas, so a
        // click sees the most recent laid-out position; before the first layout they are still
        // zero.
        var notificationDpOffset = DpOffset.Zero
        var sortIconOffset = Offset.Zero

        // Search mode swaps the whole profile and actions row for a back button plus search bar.
        if (filterState.isSearchEnabled) {
            Row(
                modifier = Modifier
                    .constrainAs(searchViewRef) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                    }
                    .padding(horizontal = 16.dp),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                Icon(
                    painter = painterResource(R.drawable.back_black),
                    contentDescription = "back icon",
                    modifier = Modifier.zdClickable {
                        topAppBarActions.onBackClick()
                    }
                )
                ZDSearchBar(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(32.dp),
                    filterState.searchState
                )
            }
        } else {
            ZDContactImage(
                modifier = Modifier
                    .constrainAs(profileImageRef) {
                        start.linkTo(parent.start, 8.dp)
                        // Compact devices pin the image flush to the top; larger ones leave 8dp.
                        top.linkTo(parent.top, if (isCompactDevice) 0.dp else 8.dp)
                    }
                    .shadow(
                        elevation = 4.dp,
                        shape = RoundedCornerShape(28.dp),
                        ambientColor = profileShadowColor,
                        spotColor = profileShadowColor
                    )
                    .clip(RoundedCornerShape(28.dp))
                    .border(
                        width = 1.dp,
                        color = Color.White,
                        shape = RoundedCornerShape(28.dp)
                    )
                    .padding(0.5.dp)
                    .width(28.dp)
                    .height(28.dp)
                    .zdClickable { topAppBarActions.onProfileClick(profileImageLocation) }
                    .getDpOffset { profileImageLocation = it },
                name = SessionHelperFunctions.fullName,
                id = SessionHelperFunctions.zuid,
            )
            // The row's top and bottom are tied to the 28dp profile image so the icons share its
            // band, and fillMaxWidth with Arrangement.End pushes them to the right edge.
            Row(
                modifier = Modifier
                    .constrainAs(topActionsRef) {
                        top.linkTo(profileImageRef.top)
                        bottom.linkTo(profileImageRef.bottom)
                        end.linkTo(parent.end, if (isCompactDevice) 8.dp else 16.dp)
                    }
                    .fillMaxWidth(),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.End
            ) {
                Icon(
                    painter = painterResource(R.drawable.home_search),
                    contentDescription = null,
                    modifier = Modifier.zdClickable { topAppBarActions.onSearchClick() }
                )
                // The sort callback gets the selected pane plus a pixel Offset from the root,
                // unlike the profile and notification anchors, which are DpOffsets.
                Icon(
                    painter = painterResource(R.drawable.sort_b),
                    contentDescription = null,
                    modifier = Modifier
                        .zdClickable { sortOption.onSortClick(selectedPane, sortIconOffset) }
                        .onGloballyPositioned { sortIconOffset = it.positionInRoot() }
                )
                // The feature check runs on every recomposition, so the bell animates in or out
                // when support changes.
                AnimatedVisibility(visible = AppDelegate.zdFeatureImpl.isSupported(null, FeatureItem.Notification)) {
                    // Density is captured here because the onGloballyPositioned lambda is not
                    // composable and cannot read LocalDensity itself.
                    val density = LocalDensity.current
                    Card(
                        modifier = Modifier
                            .size(27.dp)
                            .onGloballyPositioned { layoutCoordinates ->
                                val position = layoutCoordinates.positionInParent()
                                // positionInParent is relative to the card's parent inside
                                // AnimatedVisibility, not the root, and is converted from pixels
                                // to Dp. For example, at density 2.0 a position of (54, 0) becomes
                                // (27dp, 0dp).
                                notificationDpOffset = with(density) {
                                    DpOffset(position.x.toDp(), position.y.toDp())
                                }
                            }
                            .zdClickable { topAppBarActions.onNotificationClick(notificationDpOffset) }
                    ) {
                        Box(contentAlignment = Alignment.Center) {
                            Icon(
                                painter = painterResource(R.drawable.home_notification),
                                contentDescription = null,
                            )
                        }
                    }
                }
            }
        }
        // The filter list and current filter are looked up per selected pane, and a chosen filter
        // is reported back with that same pane.
        ZDSelectionFilterView(
            modifier = Modifier.constrainAs(selectionFilterRef) {
                // The anchor follows whichever header branch was composed; the gap is 8dp on
                // compact devices and 12dp otherwise.
                top.linkTo(
                    if (filterState.isSearchEnabled) searchViewRef.bottom else topActionsRef.bottom,
                    if (isCompactDevice) 8.dp else 12.dp
                )
                start.linkTo(parent.start)
            },
            filterList = filterState.getDefaultFilterList(selectedPane),
            currentFilter = filterState.getSelectedFilter(selectedPane),
            onFilter = { filter -> filterState.onFilterSelected(selectedPane, filter) }
        )
        // A differing hash means the set of helpers in the scope changed during this pass, so the
        // caller is told to react.
        if (previousHelpersHashCode != this.helpersHashCode) {
            onHelpersChanged()
        }
    }
}
