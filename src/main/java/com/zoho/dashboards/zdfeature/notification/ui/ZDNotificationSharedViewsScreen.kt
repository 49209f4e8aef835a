/*
 * Shows a full-screen list of the items shared in a notification, with a top bar whose close
 * action calls onClose and a rounded card holding one tappable row per share, in list order. A
 * tapped row passes its share to onOpenShared. The screen holds no state of its own. Each
 * recomposition rebuilds the title, names and icons from the shares list and the palette read from
 * the composition local.
 */
package com.zoho.dashboards.zdfeature.notification.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zoho.dashboards.zdfeature.notification.R
import com.zoho.dashboards.zdresources.R as ZdResourcesR
import unnamed.ColorPalettes
import unnamed.ZDTopAppBar as MobileDashboardsTopBars
import com.zoho.zdcore.notification.ShareViewModal as NotificationShareModal
import unnamed.ZDTopAppBarNavigationIcon as TopBarNavigationIcon
import unnamed.ZDMenuItem
import unnamed.NoTrailingContent
import unnamed.ZDMenuRow

/**
 * Used by both clip and background, so the rows' content and the card fill get the same 26dp
 * corners.
 */
private val SharedViewsCardShape = RoundedCornerShape(26.dp)

@Composable
fun ZDNotificationSharedViewsScreen(
    shares: List<NotificationShareModal>,
    onClose: () -> Unit,
    onOpenShared: (NotificationShareModal) -> Unit,
    modifier: Modifier = Modifier
) {
    val colors = ColorPalettes.LOCAL_COLORS.current

    // Exactly one share uses the singular string with no argument. Any other count uses the plural
    // string formatted with the count: 3 shares gives the title for 3, and an empty list gives the
    // plural form with 0.
    val title = if (shares.size == 1) {
        stringResource(
            R.string.zd_notifications_shared_view_title_single,
        )
    } else {
        stringResource(
            R.string.zd_notifications_shared_views_title,
            shares.size,
        )
    }

    // Resource ids picked per row by share.isDashboard(). Every share that is not a dashboard gets
    // the report icon.
    val dashboardIcon = ZdResourcesR.drawable.zd_datatype_dashboard
    val reportIcon = ZdResourcesR.drawable.zd_datatype_report
    // Top bar with close action, then a scrollable card listing the shared views.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(colors.screenBackground),
    ) {
        // The test tag lets UI tests find the bar, and the Close navigation icon routes to
        // onClose.
        MobileDashboardsTopBars(
            modifier = Modifier.testTag("zd_notifications_shared_views_top_bar"),
            title = title,
            navigationIcon = TopBarNavigationIcon.Close,
            onNavigationClick = onClose,
        )
        // The scroll sits on the Box around a plain Column rather than a lazy list, so the card
        // can grow past the screen height and every row is composed at once, however many shares
        // there are.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp, vertical = 16.dp)
                .verticalScroll(rememberScrollState()),
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(SharedViewsCardShape)
                    .background(colors.cardBackground, SharedViewsCardShape)
                    .testTag("zd_notifications_shared_views_card"),
            ) {
                // The index is used only to decide which rows draw a separator.
                shares.forEachIndexed { index, share ->
                    // Blank names fall back to the secondary name, then to a generic label.
                    val name = share.displayName.ifBlank {
                        share.description.ifBlank {
                            // ifBlank is inline, so this composable call runs only when both
                            // displayName and description are blank.
                            stringResource(
                                R.string.zd_notifications_shared_view_fallback_name,
                            )
                        }
                    }
                    // With 3 shares, rows 0 and 1 draw separators and row 2 does not; a single
                    // share draws none. The icon has no content description and keeps its drawable
                    // colors because the tint is Unspecified. Each row's test tag is built from
                    // share.id, so two shares with the same id get the same tag.
                    ZDMenuRow(
                        item = ZDMenuItem(
                            label = name,
                            leadingIcon = {
                                Icon(
                                    painter = painterResource(id = if (share.isDashboard()) dashboardIcon else reportIcon),
                                    contentDescription = null,
                                    modifier = Modifier.size(32.dp),
                                    tint = Color.Unspecified,
                                )
                            },
                            trailing = NoTrailingContent,
                            showSeparator = index < shares.lastIndex,
                            testTag = ZDNotificationsTestTags.sharedViewItem(share.id),
                            onClick = { onOpenShared(share) },
                        ),
                    )
                }
            }
        }
    }
}
