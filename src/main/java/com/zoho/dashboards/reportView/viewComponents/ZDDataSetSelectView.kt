/*
 * Shows a bottom sheet that lets the user pick one tooltip entry from a list. The sheet's items,
 * current selection, callback and sheet state all come from the passed
 * ZDSingleTypeItemsBottomState. Each row is a DataSetSelectionItem: a radio button, a colour
 * marker and the entry label. Picking a row runs the state's action with that entry and then hides
 * the sheet.
 */
package com.zoho.dashboards.reportView.viewComponents

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.zoho.dashboards.R
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.common.ZDSingleTypeItemsBottomState
import com.zoho.dashboards.components.ZDBottomSheet
import com.zoho.dashboards.dataModals.DeviceType
import com.zoho.dashboards.reportView.tooltip.ZDTooltipEntry
import com.zoho.dashboards.ui.theme.ZDDataColor
import com.zoho.dashboards.ui.theme.getDividerColor
import com.zoho.dashboards.ui.theme.getPopUpErrorBackground

/**
 * The entry point is internal, but the row composable is public and can be reused with any
 * selection flag and click handler.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ZDDataSetSelectView(state: ZDSingleTypeItemsBottomState<ZDTooltipEntry>) {
    // Only portrait phones use the full-width sheet; elsewhere it is centred at its content width
    val infiniteModifier =
        if ((AppProperties.deviceType == DeviceType.SmartPhones && LocalContext.current.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT)) Modifier else Modifier
            .fillMaxHeight()
            .wrapContentWidth(Alignment.CenterHorizontally)


    // The sheet takes its visibility from state.zdSheetState, which is also the object hidden
    // after a pick. The width modifier chosen above is applied to the whole sheet.
    ZDBottomSheet(state.zdSheetState, modifier = infiniteModifier) {
        Surface(Modifier.navigationBarsPadding()) {
            Box(
                Modifier
                    .background(getPopUpErrorBackground())
                    .navigationBarsPadding()
            ) {
                // This divider is a child of the Box, so it shares the top-start corner with the
                // LazyColumn rather than being stacked above it. Its 56.dp side insets match the
                // row dividers.
                HorizontalDivider(
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 56.dp),
                    thickness = 1.dp,
                    color = getDividerColor()
                )
                LazyColumn {
                    // Rows are compared to currentSelectedItem with ==, so the entry's equality
                    // decides which radio is checked. If the current item is null or not in the
                    // list, no row is checked, and entries that are equal to each other are all
                    // checked together.
                    items(state.items) { tooltipEntry ->
                        val isCurrent = state.currentSelectedItem == tooltipEntry
                        DataSetSelectionItem(tooltipEntry = tooltipEntry, isCurrent) {
                            // The action runs before the sheet is hidden, so the caller gets the
                            // chosen entry while the sheet is still shown.
                            state.action(tooltipEntry)
                            state.zdSheetState.hide()
                        }
                    }
                }
            }
        }
    }

}

@Composable
fun DataSetSelectionItem(
    tooltipEntry: ZDTooltipEntry, isSelected: Boolean, onItemSelect: () -> Unit
) {
    // The row is fixed at 44.dp high, and the radio button, label and divider are all placed
    // inside it through constraints.
    ConstraintLayout(
        Modifier
            .fillMaxWidth()
            .height(44.dp)
            .clickable {
                // Both the whole-row click and the radio button's own onClick call the same
                // handler, so a tap anywhere on the row selects it.
                onItemSelect()
            }) {
        val (radioButton, datasetItem, divider) = createRefs()
        RadioButton(
            selected = isSelected,
            onClick = { onItemSelect() },
            modifier = Modifier
                .constrainAs(radioButton) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                }
                .width(56.dp)
        )
        // The label is tied to both edges of the parent and padded by 56.dp on each side. This
        // keeps it clear of the 56.dp radio column at the start and leaves an equal margin at the
        // end.
        ZDTooltipDatasetItem(
            Modifier
                .constrainAs(datasetItem) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    end.linkTo(parent.end)
                }
                .padding(horizontal = 56.dp), tooltipEntry
        )
        // The divider is pinned to the row's bottom edge and inset like the label, so the
        // separators line up with the text and not with the radio buttons.
        HorizontalDivider(
            Modifier
                .fillMaxWidth()
                .constrainAs(divider) {
                    start.linkTo(parent.start)
                    bottom.linkTo(parent.bottom)
                    end.linkTo(parent.end)
                }
                .padding(horizontal = 56.dp),
            thickness = 1.dp,
            color = getDividerColor()
        )
    }
}

@Composable
private fun ZDTooltipDatasetItem(modifier: Modifier = Modifier, item: ZDTooltipEntry) {
    // Takes the colour from the entry's dataset colour info and colorIndex under the Dataset
    // palette; the info is passed as null when the entry has no zdDataSetInfo.
    val color = ZDDataColor.getColor(
        item.zdDataSetInfo?.datasetColorInfo, item.colorIndex, ZDDataColor.Dataset
    )
    Row(
        modifier = modifier
            .wrapContentHeight()
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Draws the shape drawable at 14×8 dp, tinted with the dataset colour, as a legend marker.
        Icon(
            painter = painterResource(R.drawable.tooltip_dataset_shape),
            contentDescription = "Dataset",
            modifier = Modifier
                .size(14.dp, 8.dp)
                .background(Color.Transparent),
            tint = Color(color)
        )
        // Because it is the only weighted child, the label takes all width left after the marker.
        // Long labels are cut to one line with an ellipsis.
        Text(
            text = item.label,
            modifier = Modifier
                .padding(start = 5.dp)
                .weight(0.5f),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = TextStyle.Default.copy(fontSize = 12.sp)
        )
    }
}
