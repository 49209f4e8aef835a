/*
 * Draws the bottom info strip of a home list card with a ConstraintLayout. A dimmed row on the
 * left can show who shared the item and always shows either a folder's item count or a relative
 * time. Outside gallery view, a more icon sits at the right edge. Each layout pass stores that
 * icon's window x position in `offset`, and a click hands the stored value to
 * `HomeItemCardAction.onMoreIconClick`.
 */
package com.zoho.dashboards.home.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.ConstraintLayout
import com.zoho.dashboards.R
import com.zoho.dashboards.common.ListDataModal
import com.zoho.dashboards.common.ListDataType
import com.zoho.dashboards.components.ZDText
import com.zoho.dashboards.components.zdClickable
import com.zoho.dashboards.components.styling.getRegular
import com.zoho.dashboards.common.DashboardUtils
import com.zoho.dashboards.dataModals.HomeViewListItemDataModal
import com.zoho.dashboards.ui.theme.homeCardDividerColor
import com.zoho.dashboards.ui.theme.homeCardInfoTextColor
import com.zoho.dashboards.ui.theme.homeViewListItemCardProfileIconColor

/**
 * The disabled-card alpha dims only the info row, not the more icon, which keeps
 * ContentAlpha.high.
 */
@Composable
fun HomeViewListItemConstraintLayoutContent(
    itemModal: HomeViewListItemDataModal,
    viewData: ListDataModal,
    alphaValueForDisabledCard: Float,
    action: HomeItemCardAction
) {
    // Window x position of the more icon, updated on every layout pass
    var offset by remember { mutableStateOf(0L) }
    ConstraintLayout {
        // Only the row and the more icon are placed: the row is pinned to the parent's start, top
        // and bottom, and the icon to its end, top and bottom.
        val (ic_more, tv_title, ic_main) = createRefs()
        // The row fills the whole layout, and its 40dp end padding leaves space so long text does
        // not run under the more icon.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxSize()
                .constrainAs(ic_main){
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                }
                .padding(end = 40.dp)
                .alpha(alphaValueForDisabledCard)
        ){
            // When shared-by details are on, the row shows a round 24dp avatar with the first
            // character of `sharedBy` in upper case (for example "dev" gives "D"), then the full
            // name, then a divider.
            if (viewData.showSharedByDetails){
                Box(
                    modifier = Modifier
                        .size(24.dp)
                        .background(homeViewListItemCardProfileIconColor,shape = RoundedCornerShape(50.dp))
                ){
                    ZDText(
                        modifier = Modifier.align(Alignment.Center),
                        text = viewData.sharedBy.first().uppercaseChar().toString(),
                        textAlign = TextAlign.Center,
                        style = TextStyle.getRegular(fontSize = 16.sp, color = Color.White),
                    )
                }
                // A zIndex of 1 draws the name above its sibling views in the row.
                ZDText(
                    modifier = Modifier
                        .padding(start = 5.dp)
                        .zIndex(1f),
                    text = viewData.sharedBy,
                    style = TextStyle.getRegular(fontSize = 10.sp, color = homeCardInfoTextColor),
                )
                // The 1dp divider fills the row's height less 12dp at the top and bottom.
                Box(modifier = Modifier
                    .padding(horizontal = 5.dp, vertical = 12.dp)
                    .fillMaxHeight()
                    .width(1.dp)
                    .background(homeCardDividerColor))
            }
            // Folders show their count, so an `itemCount` of 3 gives "3 items". Workspaces show
            // the time since `createdTime`, and every other type shows the time since
            // `modifiedTime`. A null from getTimeAgo is shown as empty text.
            ZDText(
                text = if (viewData.type == ListDataType.Folder) "${viewData.folderExtraData.itemCount} items"
                else DashboardUtils.getTimeAgo(if (viewData.type == ListDataType.Workspaces) viewData.createdTime
                else viewData.modifiedTime).orEmpty(),
                overflow = TextOverflow.Ellipsis,
                style = TextStyle.getRegular(fontSize = 10.sp, color = homeCardInfoTextColor),
                maxLines = 1
            )
        }

        // The more icon is left out in gallery view, so no position is recorded and no click can
        // reach the action there.
        if (itemModal.isGalleyView.not()){
            Icon(
                painter = painterResource(id = R.drawable.zd_more_icon),
                contentDescription = "More icon",
                modifier = Modifier
                    .constrainAs(ic_more) {
                        end.linkTo(parent.end)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                    }
                    .onGloballyPositioned { coordinate ->
                        offset = coordinate.positionInWindow().x.toLong()
                    }
                    .zdClickable {
                        // The offset is the icon's window x position cut to a whole number, so
                        // 312.7 becomes 312.
                        action.onMoreIconClick(viewData, offset)
                    }
                    .alpha(ContentAlpha.high)
            )
        }
    }
}
