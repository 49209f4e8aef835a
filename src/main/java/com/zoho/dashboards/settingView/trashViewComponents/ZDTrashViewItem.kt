/*
 * Jetpack Compose pieces for a trash list screen: a placeholder row shown while items load, a row
 * for each deleted item, a recover action panel and an empty-state view. ZDTrashItemCard takes the
 * more-option state out of TrashViewState and passes it, with the item, to ZDTrashItemCardView.
 * That view shows the item's view-type icon, its name and how long ago it was deleted. Tapping the
 * more icon calls showTrashMoreOption with the item and the icon's position in the root, which
 * onGloballyPositioned records in remembered state after layout and the click handler then reads.
 */
package com.zoho.dashboards.settingView.trashViewComponents

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.zoho.dashboards.R
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.components.zdGlobalMore.ZDGlobalMoreViewState
import com.zoho.dashboards.components.LoadingAnimation
import com.zoho.dashboards.common.DashboardUtils
import com.zoho.dashboards.settingView.presenter.TrashViewState
import com.zoho.dashboards.ui.theme.infoSectionTextColor
import com.zoho.dashboards.ui.theme.textColor
import com.zoho.dashboards.ui.theme.trashDividerColor
import com.zoho.dashboards.ui.theme.getTrashEmptyViewColor
import com.zoho.dashboards.ui.theme.trashViewRecoverButtonColor
import com.zoho.zdcore.trashView.datamodals.TrashItemsDataModel
import unnamed.getViewTypeIcon
import androidx.compose.ui.text.TextStyle
import com.zoho.dashboards.components.styling.getMedium
import com.zoho.dashboards.components.styling.getRegular

@Composable
fun ZDTrashCardLoadingItem() {
    Surface(
        modifier = Modifier
            .padding(5.dp, 5.dp)
            .height(56.dp)
            .fillMaxWidth()
    ) {
        Box( modifier = Modifier.fillMaxWidth() ) {
            Column(Modifier.fillMaxWidth()) {
                Row(Modifier.fillMaxWidth()) {
                    // Each bar is the only child of its Row, so weight 4f here and 2f below both
                    // take the full row width; the two weights only differ in effect if siblings
                    // are added beside them.
                    LoadingAnimation(
                        modifier = Modifier
                            .weight(4f)
                            .height(10.dp)
                    )
                }
                Row {
                    LoadingAnimation(
                        modifier = Modifier
                            .weight(2f)
                            .height(4.dp)
                    )
                }
            }
        }
    }
}

@Composable
fun ZDTrashItemCard(
    trashItemsDataModel: TrashItemsDataModel,
    state: TrashViewState
) {
    ZDTrashItemCardView(state.moreOptionState, trashItemsDataModel)
}

@Composable
fun ZDTrashItemCardView(
    state: ZDGlobalMoreViewState,
    trashItemsDataModel: TrashItemsDataModel
) {
    val icon = getViewTypeIcon(trashItemsDataModel.viewType)
    // The deletion time is converted to Long for getTimeAgo, and a null result falls back to 0, so
    // the row then shows the text "0".
    val deletedTime = (DashboardUtils.getTimeAgo(trashItemsDataModel.deletedTime.toLong()) ?: 0).toString()
    // Root position of the more icon, used to place the more-options popup
    var offset by remember { mutableStateOf(Offset.Zero) }
    Column() {
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
        ) {
            // Three references let the text column stretch between the type icon and the more
            // icon.
            val (iconView, textArea, moreIcon) = createRefs()
            Image(
                painter = painterResource(id = icon),
                contentDescription = "view icon",
                modifier = Modifier
                    .constrainAs(iconView) {
                        // No vertical constraints are set on any of the three children, so each
                        // sits at the top of the layout.
                        start.linkTo(parent.start, margin = 16.dp)
                    }
                    .size(32.dp)
            )
            Column(
                modifier = Modifier
                    .constrainAs(textArea) {
                        start.linkTo(iconView.end, margin = 8.dp)
                        end.linkTo(moreIcon.start)
                        // fillToConstraints sizes the column to exactly the gap between the icon
                        // end plus 8dp and the more icon start, so a long name is ellipsized on
                        // one line rather than pushing the more icon off the row.
                        width = Dimension.fillToConstraints
                    }
            ) {
                Text(
                    text = trashItemsDataModel.viewName,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = TextStyle.getRegular(16.sp, textColor)
                )
                Spacer(modifier = Modifier.height(2.dp))
                Text(
                    text = deletedTime,
                    style = TextStyle.getRegular(10.sp, infoSectionTextColor)
                )
            }
            Image(
                painter = painterResource(id = if (AppProperties.isNightMode()) R.drawable.more_white else R.drawable.more_black),
                contentDescription = "more option icon",
                modifier = Modifier
                    .constrainAs(moreIcon) {
                        end.linkTo(parent.end, margin = 16.dp)
                        // Linking the start to the text column's end makes the text column and the
                        // more icon constrain each other from both sides, which gives the column a
                        // fixed end for its width.
                        start.linkTo(textArea.end)
                    }
                    .clickable {
                        // Sends the offset recorded at the most recent layout pass, so the popup
                        // is anchored where the icon is currently drawn.
                        state.showTrashMoreOption(trashItemsDataModel, offset)
                    }
                    .onGloballyPositioned {
                        // Runs after each layout pass, so a tap always gets the icon's latest root
                        // position. Both lambdas share this remembered value, which survives
                        // recomposition.
                        offset = Offset(it.positionInRoot().x, it.positionInRoot().y)
                    }
            )
        }

        // A start padding of 56dp equals the 16dp margin, the 32dp icon and the 8dp gap, so the
        // divider begins under the text column rather than under the icon.
        HorizontalDivider(
            modifier = Modifier.padding(start = 56.dp, top = 8.dp, end = 16.dp),
            color = trashDividerColor
        )
    }

}

@Composable
fun ZDTrashItemsRecoverButton(
    modifier: Modifier
) {
    Box(
        modifier = modifier
            .fillMaxHeight()
            .width(60.dp)
            .background(color = trashViewRecoverButtonColor),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Icon above a small label, centred both ways inside the 60dp panel.
            Image(painter = painterResource(id = R.drawable.zd_trash_view_recover_icon), contentDescription = "recover icon")
            Spacer(modifier = Modifier.height(2.dp))
            Text(
                text = stringResource(R.string.zd_trash_view_recover_button_text) ,
                style = TextStyle.getRegular(10.sp, Color.Black)
            )
        }
    }
}

@Composable
fun ZDTrashViewEmptyView() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .offset(y = (-56).dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The drawable is chosen from AppProperties.isNightMode() each time this composes, so it
        // follows the current theme.
        Image(painter = painterResource(id = if (AppProperties.isNightMode()) R.drawable.zd_empty_trash_iew_icon_dark else R.drawable.zd_empty_trash_view_icon), contentDescription = "empty icon")
        Spacer(modifier = Modifier.height(24.dp))
        Text(
            text = stringResource(R.string.zd_empty_trash_view_text),
            modifier = Modifier
                .fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = TextStyle.getMedium(18.sp, getTrashEmptyViewColor())
        )
    }
}
