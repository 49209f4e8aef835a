/*
 * Builds the data bar section of the pivot visual settings in Compose. It shows a "With Data"
 * switch, the cell height field and, for each data bar item, a block of bar type, color, data
 * order and alignment controls, plus two popups. User changes are not kept in local state: the
 * switch goes through `viewModel.state.onSelect`, and every per-item choice goes to
 * `updateAdditionalSettings` together with the item's config. The only local state is the pair of
 * flags that open the more popup and the position popup. Both popups call `onDismissRequest` right
 * after sending their update, so each opening records one change.
 */
package com.zoho.dashboards.zdfeature.reports.pivot.configs

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Popup
import com.zoho.dashboards.zdfeature.reports.R
import com.zoho.dashboards.zdfeature.reports.components.zdselection.ZDPivotVisualizationOptions
import com.zoho.dashboards.zdfeature.reports.components.zdselection.ZDSelectionRadioItem
import com.zoho.dashboards.zdfeature.reports.theme.LocalThemeColors
import com.zoho.dashboards.zdfeature.reports.theme.rememberReportCellTypography
import com.zoho.dashboards.zdfeature.reports.utils.addMorePopupShadow
import com.zoho.dashboards.zdfeature.reports.utils.zdClickable
import unnamed.TextAlignment as DataBarAlignment
import unnamed.DataBarConfig
import unnamed.DataBarPosition
import unnamed.DataBarSettings
import unnamed.DataBarType
import unnamed.PivotValueType
import unnamed.ZDDivider

/**
 * Data bar settings: the "With Data" toggle, the cell height field and one additional-settings
 * block per data bar item.
 */
@Composable
fun ColumnScope.ZDPivotDataBarSettings(
    viewModel: ZDVisualSettingsViewModel,
    settings: DataBarSettings,
    items: List<DataBarConfig>,
    onCellHeightFocusChanged: (Int) -> Unit = {}
) {
    rememberReportCellTypography()
    val context = LocalContext.current
    val dataBarWithData = context.getString(R.string.zd_pivot_visuals_databar_with_data)
    // The lambda ignores the value it receives and flips `settings.withData` itself. For example,
    // `withData == true` builds `DataBarSettings(false)`, which `computeValueFor` turns into the
    // selection value passed to `onSelect`. The switch then shows whatever `settings` the caller
    // passes on the next recomposition.
    ZDListItemWithSwitch(
        modifier = Modifier.fillMaxWidth(),
        title = dataBarWithData,
        checked = settings.withData,
        onCheckedChange = {
            viewModel.state.onSelect(
                ZDPivotVisualizationOptions.computeValueFor(DataBarSettings(!settings.withData))
            )
        }
    )
    val separatorColor = LocalThemeColors.current.pivotColors.pivotMoreActionSeparator
    ZDDivider(
        modifier = Modifier.padding(horizontal = 16.dp),
        color = separatorColor
    )
    // The height text and its error message both come from the view model. The focus callback is
    // handed through unchanged, so the caller sees the field's focus changes as an Int.
    ZDVisualCellHeight(
        false,
        viewModel.height,
        viewModel.heightErrorMessage,
        onCellHeightFocusChanged
    )
    // One settings block is drawn per entry, in list order. With an empty list, the section shows
    // only the switch, the divider and the height field.
    for (item in items) {
        ZDDataBarAdditionalSettings(
            model = viewModel,
            config = item
        )
    }
}

/**
 * Draws the settings block for one data bar item. The title's more button and the "bar data order"
 * row each open a popup through a local flag. The type selector is always shown, while the color,
 * order, alignment and negative color rows appear only for bar or waterfall items.
 */
@Composable
private fun ZDDataBarAdditionalSettings(
    model: ZDVisualSettingsViewModel,
    config: DataBarConfig,
) {
    val typography = rememberReportCellTypography()
    val context = LocalContext.current
    // Both flags are remembered per item block, so opening a popup in one block does not affect
    // other blocks. Each flag is set to true only by a tap and set back to false only through the
    // popup's dismiss callback.
    var isMoreVisible by remember { mutableStateOf(value = false) }
    var isDataBarPositionVisible by remember { mutableStateOf(value = false) }
    Column(modifier = Modifier.padding(horizontal = 16.dp)) {
        // The more menu is offered only when the item is bar or waterfall, which is exactly when
        // the settings block below is shown.
        ZDVisualTitle(
            title = config.title,
            showMore = config.isBarOrWaterFall
        ) {
            // Setting the flag composes the more popup on the next recomposition.
            isMoreVisible = true
        }

        // The popup stays in composition only while the flag is true, so clearing it in
        // `onDismissRequest` removes the popup.
        if (isMoreVisible) {
            ZDDataBarMoreOption(
                model = model,
                config = config,
                onDismissRequest = { isMoreVisible = false }
            )
        }

        if (isDataBarPositionVisible) {
            ZDDataParPositionPopup(
                model = model,
                config = config,
                onDismissRequest = { isDataBarPositionVisible = false }
            )
        }

        // Bar-type segmented options.
        val barTypeOptions = DataBarType.entries.map { ZDVisualSegmentedOption.DataBar(it) }
        // All `DataBarType` entries are offered, and the entry wrapping `config.type` is marked as
        // current. The picked option is sent with `config`, so the view model knows which item to
        // change.
        ZDSegmentedSelection(
            barTypeOptions,
            ZDVisualSegmentedOption.DataBar(config.type),
            { option -> model.updateAdditionalSettings(config, option) },
            Modifier.padding(vertical = 8.dp)
        )
        ZDDivider()

        // Both transitions are `None`, so the block appears and disappears at once when
        // `isBarOrWaterFall` changes.
        AnimatedVisibility(
            visible = config.isBarOrWaterFall,
            enter = EnterTransition.None,
            exit = ExitTransition.None
        ) {
            Column {
                ZDVisualColorItem(
                    context.getString(R.string.zd_pivot_visuals_color),
                    config.barColor
                ) { color ->
                    model.updateAdditionalSettings(config, color = color)
                }

                // The data order row appears only when the selected visual option resolves to a
                // data bar display type. The data alignment row below uses the same check.
                if (model.selectedVisualOption.resolveDisplayType().isDataBar()) {
                    Row(
                        modifier = Modifier.height(48.dp).fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        val barDataOrder = context.getString(R.string.zd_pivot_visuals_bar_data_order)
                        Text(
                            text = barDataOrder,
                            style = typography.getRegular(14.sp)
                        )
                        // Tapping the current order opens the position picker.
                        Row(
                            modifier = Modifier
                                .fillMaxSize()
                                .zdClickable { isDataBarPositionVisible = true },
                            horizontalArrangement = Arrangement.End,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The label for the current position comes from `getStringRes`, the
                            // same mapping the position popup uses for its rows.
                            val text = context.getString(getStringRes(config.dataBarPosition))
                            Text(
                                text = text,
                                style = typography.getSemiBold(
                                    14.sp,
                                    LocalThemeColors.current.commonTextTintColor
                                )
                            )
                            val painter = painterResource(id = R.drawable.zd_up_down_arrow)
                            Icon(
                                painter,
                                "Data bar position picker",
                                Modifier.padding(start = 8.dp),
                                LocalThemeColors.current.subviewArrowColor
                            )
                        }
                    }
                    ZDDivider()
                }

                // This row is hidden when the config offers no alignment options. Its choices come
                // from the config, unlike the data alignment row, which offers every
                // `TextAlignment` entry.
                if (config.alignmentOptions.isNotEmpty()) {
                    Row(
                        modifier = Modifier.height(48.dp).fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        val barAlignmentLabel = context.getString(R.string.zd_pivot_visuals_bar_alignment)
                        Text(
                            text = barAlignmentLabel,
                            style = typography.getRegular(14.sp)
                        )
                        val alignmentOptions = config.alignmentOptions
                            .map { ZDVisualSegmentedOption.BarAlignment(it) }
                        ZDSegmentedSelection(
                            alignmentOptions,
                            ZDVisualSegmentedOption.BarAlignment(config.alignment),
                            { option -> model.updateAdditionalSettings(config, option) },
                            Modifier.padding(vertical = 8.dp).width(112.dp)
                        )
                    }
                    ZDDivider()
                }

                if (model.selectedVisualOption.resolveDisplayType().isDataBar()) {
                    Row(
                        modifier = Modifier.height(48.dp).fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        val barDataAlignment = context.getString(R.string.zd_pivot_visuals_bar_data_alignment)
                        Text(
                            text = barDataAlignment,
                            style = typography.getRegular(14.sp)
                        )
                        // All `TextAlignment` entries, imported here as `DataBarAlignment`, are
                        // offered. The current choice is `config.dataAlignment`.
                        val alignmentOptions = DataBarAlignment.entries
                            .map { ZDVisualSegmentedOption.Alignment(it) }
                        ZDSegmentedSelection(
                            alignmentOptions,
                            ZDVisualSegmentedOption.Alignment(config.dataAlignment),
                            { option -> model.updateAdditionalSettings(config, option) },
                            Modifier.padding(vertical = 8.dp).width(112.dp)
                        )
                    }
                    ZDDivider()
                }

                // When no negative color is set, the picker shows the bar color. Choosing a color
                // sends it as `negativeColor`, so from then on the item holds its own value
                // instead of the fallback.
                val negativeColor = config.negativeBarColor ?: config.barColor
                ZDVisualColorItem(
                    context.getString(R.string.zd_pivot_visuals_neg_bar_color),
                    negativeColor
                ) { color ->
                    model.updateAdditionalSettings(config, negativeColor = color)
                }
            }
        }
    }
}

/**
 * Popup with one "shown in" switch for each area listed in `config.barInConfigEntries`. Areas not
 * in that list get no switch.
 */
@Composable
private fun ZDDataBarMoreOption(
    model: ZDVisualSettingsViewModel,
    config: DataBarConfig,
    onDismissRequest: () -> Unit
) {
    val pivotColors = LocalThemeColors.current.pivotColors
    val context = LocalContext.current

    // `TopEnd` aligns the popup to the top end of its parent layout. `onDismissRequest` resets the
    // caller's flag when the popup is dismissed from outside.
    Popup(
        alignment = Alignment.TopEnd,
        onDismissRequest = onDismissRequest
    ) {
        Column(
            modifier = Modifier
                .addMorePopupShadow()
                .width(280.dp)
                .wrapContentHeight()
                .background(pivotColors.pivotMoreBackgroundColor, RoundedCornerShape(24.dp)),
            horizontalAlignment = Alignment.End
        ) {
            val title = context.getString(R.string.zd_pivot_visuals_databar_shown_in)
            ZDVisualTitle(
                modifier = Modifier.padding(horizontal = 16.dp),
                title = title
            )
            ZDDivider(
                modifier = Modifier.fillMaxWidth(),
                color = pivotColors.pivotMoreSectionSeparator,
                thickness = 8.dp
            )
            // "Shown in" switch entries, one per area.
            val areas = config.barInConfigEntries
            val shownIn = config.shownIn
            // The `when` blocks below cover all four `PivotValueType` values without an `else`. A
            // new value in that enum will not compile until it is given both a state and a label
            // here.
            areas.forEachIndexed { index, area ->
                val state = when (area) {
                    PivotValueType.RowGrandTotal -> shownIn.rowGrandTotal
                    PivotValueType.ColumnGrandTotal -> shownIn.columnGrandTotal
                    PivotValueType.Data -> shownIn.data
                    PivotValueType.SubTotal -> shownIn.subTotal
                }
                val labelRes = when (area) {
                    PivotValueType.RowGrandTotal -> R.string.zd_pivot_visuals_databar_shown_in_row_grand_total
                    PivotValueType.ColumnGrandTotal -> R.string.zd_pivot_visuals_databar_shown_in_column_grand_total
                    PivotValueType.Data -> R.string.zd_pivot_visuals_databar_shown_in_data
                    PivotValueType.SubTotal -> R.string.zd_pivot_visuals_databar_shown_in_sub_total
                }

                // A toggle sends the area with the inverse of its current flag and then closes the
                // popup. For example, if `shownIn.data` is true, the update is
                // `Pair(PivotValueType.Data, false)`.
                ZDListItemWithSwitch(
                    modifier = Modifier.fillMaxWidth().height(48.dp),
                    title = context.getString(labelRes),
                    checked = state,
                    onCheckedChange = {
                        model.updateAdditionalSettings(
                            config,
                            barInConfig = Pair(area, !state),
                        )
                        onDismissRequest.invoke()
                    }
                )
                // A divider goes between entries but not after the last one. With three areas,
                // dividers follow indices 0 and 1 only.
                if (areas.size - 1 != index) {
                    ZDDivider(
                        modifier = Modifier.padding(horizontal = 16.dp),
                        color = pivotColors.pivotMoreActionSeparator
                    )
                }
            }
        }
    }
}

/**
 * Popup listing every `DataBarPosition` as a radio row. The row equal to `config.dataBarPosition`
 * is marked, and picking any row sends that position and closes the popup.
 */
@Composable
fun ZDDataParPositionPopup(
    model: ZDVisualSettingsViewModel,
    config: DataBarConfig,
    onDismissRequest: () -> Unit
) {
    val pivotColors = LocalThemeColors.current.pivotColors

    Popup(
        alignment = Alignment.TopEnd,
        onDismissRequest = onDismissRequest
    ) {
        Column(
            modifier = Modifier
                .addMorePopupShadow()
                .width(280.dp)
                .wrapContentHeight()
                .background(pivotColors.pivotMoreBackgroundColor, RoundedCornerShape(24.dp))
        ) {
            val positions = DataBarPosition.entries
            positions.forEachIndexed { index, position ->
                val strRes = getStringRes(position)
                // The radio row gets the string resource id rather than a resolved string. Picking
                // the already marked position still sends an update before the dismiss.
                ZDSelectionRadioItem(strRes, position == config.dataBarPosition) {
                    model.updateAdditionalSettings(
                        config,
                        dataBarPosition = position,
                    )
                    onDismissRequest.invoke()
                }
                // As in the more popup, dividers separate the rows, so the three positions get two
                // dividers.
                if (positions.size - 1 != index) {
                    ZDDivider()
                }
            }
        }
    }
}

/**
 * Maps each `DataBarPosition` to its label resource, used both for the order row's current value
 * and for the popup rows. The exhaustive `when` means a new position needs a branch and a string
 * here before it compiles.
 */
private fun getStringRes(position: DataBarPosition): Int {
    return when (position) {
        DataBarPosition.DataAndBar -> R.string.zd_pivot_visuals_bar_data_order_data_bar
        DataBarPosition.BarAndData -> R.string.zd_pivot_visuals_bar_data_order_bar_data
        DataBarPosition.OverLapped -> R.string.zd_pivot_visuals_bar_data_order_overlapped
    }
}
