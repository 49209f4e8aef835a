/*
 * Shows a sheet where the user picks, for each pivot axis listed, where the sub-total and
 * grand-total rows go. ZDShowHideSelectionView reads theme colors and typography once. It passes
 * them down through renderSelectionContent, buildItemList and buildItemRow, and builds the title
 * bar with showHideSheet and showDoneButton. Each entry in items is either a section label or an
 * axis row whose ShowHidePositionFilter reports a tap as (row index, position) through
 * onSelection. The sheet keeps no selection state of its own, so the highlighted segment is
 * whatever getDefaultPosition returns when the composable is next composed.
 */
package com.zoho.dashboards.zdfeature.reports.pivot.configs

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zoho.dashboards.zdfeature.reports.R
import com.zoho.dashboards.zdfeature.reports.pivot.PivotColors
import com.zoho.dashboards.zdfeature.reports.theme.LocalThemeColors
import com.zoho.dashboards.zdfeature.reports.theme.ReportCellTypography
import com.zoho.dashboards.zdfeature.reports.theme.ZDThemeColors
import com.zoho.dashboards.zdfeature.reports.theme.rememberReportCellTypography
import com.zoho.dashboards.zdfeature.reports.utils.BorderProps
import com.zoho.dashboards.zdfeature.reports.utils.border
import com.zoho.dashboards.zdfeature.reports.utils.zdClickable
import unnamed.ZDButton as ActionButton
import com.zoho.zdcore.zdtable.modal.ZDPivotModal.SubTotalConfig.Position as Collector
import unnamed.ColumnsAxis
import unnamed.ModalSheet
import unnamed.PlatformStatus
import unnamed.ButtonKind
import unnamed.RowsAxis
import unnamed.SectionHeader
import unnamed.SheetScaffold
import unnamed.SwipeDirection
import unnamed.TotalType

@Composable
fun ZDShowHideSelectionView(
    items: List<PlatformStatus>,
    onSelection: (Int, Collector) -> Unit,
    onDone: () -> Unit,
    onCancel: () -> Unit,
) {
    // Read in composable scope and handed to the header, which resolves its strings with getString
    // rather than stringResource.
    val context = LocalContext.current
    // Colors are resolved here and passed as plain parameters because buildItemList is not
    // @Composable and cannot read LocalThemeColors itself.
    val colors = LocalThemeColors.current
    val pivotColors = colors.pivotColors
    val typography = rememberReportCellTypography()
    val selectedBackground = colors.segmentedColors.selectedBg
    val unselectedBackground = colors.segmentedColors.unselectedBg
    val unselectedIcon = colors.segmentedColors.unselectedIcon

    // Dismissing the sheet and tapping its close icon both end in onCancel, and the empty footer
    // leaves only the header's Done button as an action.
    SheetScaffold(
        header = { showHideSheet(context, onDone, onCancel) },
        isFullScreen = false,
        footer = {},
        onDismiss = onCancel,
    ) {
        renderSelectionContent(
            items = items,
            typography = typography,
            colors = pivotColors,
            layoutColors = colors,
            unselectedBackground = unselectedBackground,
            selectedBackground = selectedBackground,
            unselectedIcon = unselectedIcon,
            onSelection = onSelection,
        )
    }
}

@Composable
private fun ColumnScope.renderSelectionContent(
    items: List<PlatformStatus>,
    typography: ReportCellTypography,
    colors: PivotColors,
    layoutColors: ZDThemeColors,
    unselectedBackground: Color,
    selectedBackground: Color,
    unselectedIcon: Color,
    onSelection: (Int, Collector) -> Unit,
) {
    // Rows are composed lazily, one lazy item per entry in items.
    LazyColumn {
        buildItemList(
            items = items,
            colors = colors,
            typography = typography,
            layoutColors = layoutColors,
            unselectedBackground = unselectedBackground,
            selectedBackground = selectedBackground,
            unselectedIcon = unselectedIcon,
            onSelection = onSelection,
        )
    }
}

/**
 * Runs in the LazyListScope builder rather than in composition, so it only registers items; the
 * composable work happens inside each item lambda.
 */
private fun LazyListScope.buildItemList(
    items: List<PlatformStatus>,
    colors: PivotColors,
    typography: ReportCellTypography,
    layoutColors: ZDThemeColors,
    unselectedBackground: Color,
    selectedBackground: Color,
    unselectedIcon: Color,
    onSelection: (Int, Collector) -> Unit
) {
    // The index counts every entry, section headers included: for [SectionHeader, ColumnsAxis,
    // RowsAxis], a tap in the rows-axis selector reports index 2.
    items(items.size) { index ->
        val item = items[index]
        buildItemRow(
            item,
            colors,
            typography,
            layoutColors,
            unselectedBackground,
            selectedBackground,
            unselectedIcon,
            index,
            onSelection,
        )
    }
}

@Composable
private fun buildItemRow(
    item: PlatformStatus,
    colors: PivotColors,
    typography: ReportCellTypography,
    layoutColors: ZDThemeColors,
    unselectedBackground: Color,
    selectedBackground: Color,
    unselectedIcon: Color,
    index: Int,
    onSelection: (Int, Collector) -> Unit,
) {
    // Header entries get a plain label row, and SwipeDirection entries get a name plus a position
    // selector.
    when (item) {
        is SectionHeader -> {
            Row(
                modifier = Modifier
                    .height(48.dp)
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 6.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The label follows the header's total kind, either the sub-total or the
                // grand-total string.
                val label = when (item.type) {
                    TotalType.SubTotal -> R.string.zd_pivot_sub_total
                    TotalType.GrandTotal -> R.string.zd_pivot_grand_total
                }

                Text(
                    text = stringResource(label),
                    color = colors.pivotSectionHeaderColor,
                    style = typography.getMedium(14.sp)
                )
            }
        }

        is SwipeDirection -> {
            // The name sits at the start and the selector at the end because of SpaceBetween, and
            // the bottom border is drawn only when hasSeparator() is true.
            Row(
                modifier = Modifier
                    .height(48.dp)
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .then(
                        if (item.hasSeparator()) {
                            Modifier.border(
                                bottom = BorderProps(1.dp, colors.pivotMoreActionSeparator),
                            )
                        } else {
                            Modifier
                        },
                    ),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Null when the row has no axis or the axis has no display name, which switches
                // the label to the fallback below.
                val fieldName = item.getAxis()?.dispName

                // Without a field name the axis kind is shown instead
                val fallbackLabel = when (item) {
                    is ColumnsAxis -> R.string.zd_pivot_columns
                    is RowsAxis -> R.string.zd_pivot_rows
                    else -> throw NoWhenBranchMatchedException() // SwipeDirection is the Java form of a sealed class
                }

                // The field name wins when present. A ColumnsAxis whose axis has dispName "Region"
                // shows "Region", and one with no axis shows the columns string.
                val displayName: String = fieldName ?: stringResource(fallbackLabel)
                // The fixed 112dp width keeps every row's selector starting at the same horizontal
                // offset, however long the name is.
                Text(
                    text = displayName,
                    modifier = Modifier.width(112.dp),
                    color = layoutColors.textColor,
                    style = typography.getMedium(14.sp)
                )

                // Positions in getPositionList are still drawn but greyed and not clickable, and
                // the row index is added to each pick before it reaches onSelection.
                ShowHidePositionFilter(
                    items = item.getAllowedPositions(),
                    selected = item.getDefaultPosition(),
                    disabledItems = item.getPositionList(),
                    surfaceColor = unselectedBackground,
                    selectedBackgroundColor = selectedBackground,
                    unselectedTextColor = unselectedIcon,
                    onSelect = { onSelection(index, it) },
                    modifier = Modifier.wrapContentWidth(),
                )
            }
        }
    }
}

@Composable
private fun showHideSheet(
    context: Context,
    onDone: () -> Unit,
    onCancel: () -> Unit
) {
    // The title comes from the show/hide string, and the close icon dismisses through onCancel
    // just like the scaffold.
    ModalSheet(
        title = context.getString(R.string.zd_table_show_hide),
        showCloseIcon = true,
        onDismiss = onCancel,
        content = { showDoneButton(onDone, onCancel, context) },
    )
}

@Composable
private fun RowScope.showDoneButton(
    onDone: () -> Unit,
    onCancel: () -> Unit,
    context: Context,
) {
    // The click runs onDone before onCancel, so the done handler always sees the sheet still open
    // and the dismissal happens through the cancel path afterwards.
    return ActionButton(
        onClick = {
            onDone()
            onCancel()
        },
        type = ButtonKind.Primary,
        modifier = Modifier.testTag("zd_show_hide_done"),
        text = context.getString(R.string.zd_common_done),
    )
}

@Composable
private fun ShowHidePositionFilter(
    items: List<Collector>,
    selected: Collector,
    disabledItems: List<Collector>,
    surfaceColor: Color,
    selectedBackgroundColor: Color,
    unselectedTextColor: Color,
    onSelect: (Collector) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Typography is remembered again here because this selector is composed inside each row rather
    // than receiving it as a parameter.
    val typography = rememberReportCellTypography()
    // The caller's modifier is applied before the fixed 208×32dp size. With three 64dp segments
    // the centered row uses 192dp and leaves 8dp on each side.
    Surface(
        modifier = Modifier.then(modifier.size(width = 208.dp, height = 32.dp)),
        shape = RoundedCornerShape(8.dp),
        color = surfaceColor,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Segments appear in the order of the allowed list, one per position.
            items.forEach { item ->
                val isDisabled = item in disabledItems
                // Disabled beats selected: if the default position is also in disabledItems, no
                // segment is highlighted at all.
                val isSelected = !isDisabled && item == selected
                // White text is used only on the filled selected segment, and every other segment
                // uses the unselected color.
                val labelColor = (if (isSelected) Color.White else unselectedTextColor)
                // zdClickable is disabled for greyed segments, so onSelect never fires for them.
                // Tapping the already selected segment still fires onSelect.
                Box(
                    modifier = Modifier
                        .width(64.dp)
                        .fillMaxHeight()
                        .then(
                            if (isSelected) {
                                Modifier.background(
                                    color = selectedBackgroundColor,
                                    shape = RoundedCornerShape(8.dp),
                                )
                            } else {
                                // Unselected segments stay fully opaque unless disabled, in which
                                // case they drop to 25% opacity.
                                Modifier.alpha(if (!isDisabled) 1f else 0.25f)
                            },
                        )
                        .zdClickable(
                            enabled = !isDisabled,
                            onClick = { onSelect(item) },
                        ),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        text = stringResource(item.stringRes()),
                        textAlign = TextAlign.Center,
                        style = typography.getMedium(12.sp, labelColor),
                    )
                }
            }
        }
    }
}

/**
 * Maps each position to its label string. Because this when expression has no else branch, adding
 * a new Position constant will not compile until a branch is added here.
 */
private fun Collector.stringRes(): Int {
    return when (this) {
        Collector.HIDE -> R.string.zd_pivot_total_position_hide
        Collector.RIGHT -> R.string.zd_pivot_total_position_right
        Collector.LEFT -> R.string.zd_pivot_total_position_left
        Collector.TOP -> R.string.zd_pivot_total_position_top
        Collector.BOTTOM -> R.string.zd_pivot_total_position_bottom
    }
}
