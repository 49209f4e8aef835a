/*
 * Shows an axis options popup. ZDAxisPickerView dims the whole screen and opens a dropdown at the
 * state's offset. ZDAxisSwapPicker fills the dropdown with an optional axis-scale filter and an
 * optional axis-swap list, and the list draws one radio row per axis. All data comes from
 * ZDAxisSwapPickerState: visibility from showAxisPicker, items, and the current selections. Taps
 * go back through its hide, axisScaleItemAction and axisItemTapAction, so the checked radio
 * changes only when the state's currentSelectedAxisIndex changes.
 */
@file:JvmName("ZDAxisPickerKt")

package com.zoho.dashboards.reportView.viewComponents

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zoho.dashboards.R
import com.zoho.dashboards.common.toDp
import com.zoho.dashboards.components.ZDDropDownMenu
import com.zoho.dashboards.components.selectionFilter.ZDSelectionFilterStyle
import com.zoho.dashboards.components.selectionFilter.ZDSelectionFilterView
import com.zoho.dashboards.components.simpleVerticalScrollbar
import com.zoho.dashboards.home.views.getAxisSwapItemContainerBackgroundColor
import com.zoho.dashboards.ui.theme.AxisCardBackgroundColor
import com.zoho.dashboards.ui.theme.AxisScalePickerTextColor
import com.zoho.dashboards.ui.theme.DividerColor
import com.zoho.dashboards.ui.theme.MoreOptionBlurColor
import com.zoho.dashboards.ui.theme.TextColor

@Composable
fun ZDAxisPickerView(
    state: ZDAxisSwapPickerState,
    yOffset: Dp
){
    // The same scroll state drives both the dropdown's scrolling and the scrollbar drawn on it.
    // contentHeight stays 0 until the content is first measured.
    val scrollState = rememberScrollState()
    var contentHeight by remember { mutableIntStateOf(0) }
    // This is a minimum width, so wider content can still grow the menu.
    val axisPickerWidth = 312.dp
    // Both coordinates of state.offset go through toDp, and yOffset is added to the vertical
    // coordinate only. For example, a yOffset of 8.dp moves the menu 8.dp lower without moving it
    // sideways.
    val dpOffset = DpOffset(
        state.offset.x.toDp().dp,
        state.offset.y.toDp().dp + yOffset,
    )
    // The dimming backdrop fills the screen behind the menu for as long as this view is composed.
    Box(
        modifier = Modifier.fillMaxSize()
            .background(MoreOptionBlurColor)
    ) {
        // The menu opens and closes with state.showAxisPicker. Dismissing it calls state.hide(),
        // and it stays open until the state changes.
        ZDDropDownMenu(
            expanded =  state.showAxisPicker,
            onDismiss = { state.hide() },
            modifier = Modifier
                .widthIn(min = axisPickerWidth)
                .background(AxisCardBackgroundColor)
                .simpleVerticalScrollbar(scrollState, contentHeight),
            scrollState = scrollState,
            offset = dpOffset,
            contentSize = IntSize.Zero,
        ) {
            // onSizeChanged comes before the padding modifier, so the height it reports includes
            // the 16.dp of padding at top and bottom.
            ZDAxisSwapPicker(modifier =  Modifier
                .fillMaxWidth()
                // Measured content height feeds the scrollbar
                .onSizeChanged { contentHeight = it.height }
                .padding(vertical = 16.dp),
                state = state)

        }
    }
}

@Composable
fun ZDAxisSwapPicker(
    modifier: Modifier,
    state: ZDAxisSwapPickerState,
) {
    // This is worked out again on each recomposition, so the scale section appears or disappears
    // as the state's list changes.
    val hasAxisScale = state.axisScaleItem.isNotEmpty()
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
    ) {
        // Because both transitions are None, the section shows or hides at once, like a plain if.
        AnimatedVisibility(
            visible = hasAxisScale,
            enter = EnterTransition.None,
            exit = ExitTransition.None
        ) {
            Column (
                modifier = Modifier.padding(start = 6.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ){
                Text(
                    text = stringResource(id = R.string.zd_axis_scale_title),
                    modifier = Modifier.padding(start = 16.dp),
                    style = TextStyle.Default.copy(fontSize = 15.sp, color = AxisScalePickerTextColor)
                )

                //Color for scale view item container
                val zdSelectionFilterStyle = ZDSelectionFilterStyle(
                    containerBackgroundColor = getAxisSwapItemContainerBackgroundColor(),
                )
                // The highlighted entry comes from state.currentSelectedFilter. The chosen item is
                // handed to state.axisScaleItemAction, and the highlight moves only once the state
                // updates that filter.
                ZDSelectionFilterView(
                    items = state.axisScaleItem,
                    selectedType  = state.currentSelectedFilter,
                    style = zdSelectionFilterStyle
                ) {
                    state.axisScaleItemAction(it)
                }
            }
        }
        // The spacer is drawn even when both sections are hidden, so the menu never falls below
        // 24.dp plus its padding.
        Spacer(modifier = Modifier.height(24.dp))
        AnimatedVisibility(
            visible = state.axisItemsData.isNotEmpty(),
            enter = EnterTransition.None,
            exit = ExitTransition.None
        ) {
            ZDAxisSwapListView(state = state)
        }
    }
}

@Composable
fun ZDAxisSwapListView(
    state: ZDAxisSwapPickerState
){
    Column(
        modifier = Modifier.fillMaxWidth().padding(start = 16.dp),
        verticalArrangement = Arrangement.Top
    ){
        Text(
            text = stringResource(id = R.string.zd_axis_swap_title),
            style = TextStyle.Default.copy(fontSize = 15.sp, color = AxisScalePickerTextColor)
        )
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top
        ) {
            // A divider follows every row except the last. With three axes, dividers follow rows 0
            // and 1 only.
            state.axisItemsData.forEachIndexed { index, data ->
                ZDAxisSwapItem(data = data, selected = state.currentSelectedAxisIndex == data.axisIndex, onTap = state.axisItemTapAction)
                if(index < state.axisItemsData.size -1) {
                    HorizontalDivider(
                        modifier = Modifier.padding(end = 10.dp),
                        thickness = 1.dp,
                        color = DividerColor
                    )
                }
            }

        }
    }
} 

/**
 * Draws one tappable row with the axis name on the left and a radio button on the right.
 */
@Composable
private fun ZDAxisSwapItem(
    data : ZDAxisSwapData,
    selected : Boolean,
    onTap : (ZDAxisSwapData) -> Unit
){
    val itemHeight = 48.dp
    // The whole row and the radio button both call onTap with the same data, so a tap on either
    // reports the same axis. The row has no selection state of its own.
    Row (
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).height(itemHeight).clickable { onTap(data) },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Names longer than the row's width are cut to a single line, which keeps every row at
        // 48.dp high.
        Text(
            text = data.name,
            maxLines = 1,
            style = TextStyle.Default.copy(fontSize = 14.sp, color = TextColor)
        )
        RadioButton(
            selected = selected,
            onClick = { onTap(data) },
            modifier = Modifier.size(32.dp).padding(end = 16.dp)
        )
    }
}
