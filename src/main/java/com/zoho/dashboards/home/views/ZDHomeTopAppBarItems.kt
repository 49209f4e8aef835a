package com.zoho.dashboards.home.views

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp

import com.zoho.dashboards.R
import com.zoho.dashboards.askZia.ZDSearchBar
import com.zoho.dashboards.common.SessionHelperFunctions
import com.zoho.dashboards.components.ZDContactImage
import com.zoho.dashboards.components.getDpOffset
import com.zoho.dashboards.components.zdClickable

/*
 * The pieces ZDHomeListTopAppBar is built from (search bar, profile image, action icon and the
 * icons they show), written from its calls and the compiled form of that bar
 * (ZDHomeListTopAppBarContent).
 */

/**
 * The icons and content descriptions of the home bar's actions.
 */
object ZDHomeTopAppBarViewManager {
    fun provideSearchIcon() = R.drawable.home_search
    fun provideSearchIconContentDesc() = com.zoho.dashboards.zdfeature.home.R.string.zd_workspace_cd_search
    fun provideSortIcon() = R.drawable.sort_b
    fun provideSortIconContentDesc() = com.zoho.dashboards.zdfeature.home.R.string.zd_workspace_cd_sort
    fun provideNotificationIcon() = R.drawable.home_notification
    fun provideNotificationIconContentDesc() = R.string.notifications_view_title
}

/**
 * The search row shown in place of the profile and actions: back icon (closes search) and the
 * 32dp search bar over the filter state's search text.
 */
@Composable
fun ZDHomeSearchTopAppBar(
    filterConfig: HomeAndSearchViewFilterState,
    isCompactMode: Boolean,
    modifier: Modifier = Modifier,
    onCloseClicked: () -> Unit
) {
    Row(
        modifier = modifier.padding(horizontal = 16.dp),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        Icon(
            painter = painterResource(R.drawable.back_black),
            contentDescription = "back icon",
            modifier = Modifier.zdClickable { onCloseClicked() }
        )
        ZDSearchBar(
            modifier = Modifier
                .fillMaxWidth()
                .height(32.dp),
            filterConfig.searchState
        )
    }
}

/**
 * The signed-in user's 28dp round picture; [onPositioned] gets its window offset for the menu it
 * opens.
 */
@Composable
fun ZDHomeTopAppBarProfile(
    modifier: Modifier = Modifier,
    onProfileClicked: () -> Unit,
    onPositioned: (DpOffset) -> Unit
) {
    ZDContactImage(
        modifier = modifier
            .clip(RoundedCornerShape(28.dp))
            .border(width = 1.dp, color = Color.White, shape = RoundedCornerShape(28.dp))
            .padding(0.5.dp)
            .width(28.dp)
            .height(28.dp)
            .zdClickable { onProfileClicked() }
            .getDpOffset { onPositioned(it) },
        name = SessionHelperFunctions.fullName,
        id = SessionHelperFunctions.zuid,
    )
}

/**
 * One action icon of the bar; [onPositioned] gets its layout coordinates.
 */
@Composable
fun ZDHomeTopAppBarIcon(
    modifier: Modifier = Modifier,
    icon: Int,
    contentDescription: String?,
    onClick: () -> Unit,
    onPositioned: (LayoutCoordinates) -> Unit = {}
) {
    Icon(
        painter = painterResource(icon),
        contentDescription = contentDescription,
        modifier = modifier
            .zdClickable { onClick() }
            .onGloballyPositioned { onPositioned(it) }
    )
}
