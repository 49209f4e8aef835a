/*
 * Renders a scrollable panel where the user picks, for each axis entry of a pivot-style table,
 * whether it sits left, right, top or bottom, or is hidden. The public composable puts a header
 * with a close action above a lazy list, and each list entry is either a sub-total or grand-total
 * section title or an axis row with a segmented selection control. When a segment is chosen, the
 * SelectionFilterType is turned into a position, the row's item is updated in place and then the
 * index and position go to onSelectionClicked. Two private mappers convert between the filter
 * types and the position enum.
 */
package com.zoho.dashboards.reportView.viewHandlers.table

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.components.Border
import com.zoho.dashboards.components.border
import com.zoho.dashboards.components.selectionFilter.SelectionFilterType
import com.zoho.dashboards.components.selectionFilter.ZDSelectionFilterStyle
import com.zoho.dashboards.components.selectionFilter.ZDSelectionFilterView
import com.zoho.zadashboards.R
import unnamed.ZDTopBar
import com.zoho.dashboards.components.ZDAppBarButton
import com.zoho.dashboards.components.ZDAppBarButtonData
import com.zoho.dashboards.zdfeature.reports.pivot.PivotColors
import unnamed.ColumnsAxis
import unnamed.RowsAxis
import unnamed.PlatformStatus
import unnamed.SectionHeader
import com.zoho.zdcore.zdtable.modal.ZDPivotModal.SubTotalConfig.Position as ShowHidePosition
import unnamed.SwipeDirection
import unnamed.ThemeLocal
import unnamed.TotalType
import unnamed.scrollableContentPanel
import androidx.compose.ui.text.TextStyle

/**
 * Shows the show/hide selection header, content and rows for the table report.
 */
@Composable
fun ZDShowHideSelectionView(
    showHideList: List<PlatformStatus>,
    onSelectionClicked: (Int , ShowHidePosition) -> Unit,
    headerCloseButtonClick: () -> Unit,
    onHeaderClicked: () -> Unit
) {
    // Used to resolve string resources in both the header and the rows.
    val context = LocalContext.current
    // Read once here and passed down, so every row uses the same palette.
    val colors = ThemeLocal.current.pivotColors

    // Dismissing the panel and tapping the header's navigation both call onHeaderClicked, so the
    // two behave the same.
    scrollableContentPanel(
        header = {
            renderShowHideHeader(context, onHeaderClicked, headerCloseButtonClick)
        },
        onDismiss = onHeaderClicked,
        content = {
            renderShowHideContent(showHideList, context, colors, onSelectionClicked)
        }
    )
}

@Composable
private fun renderShowHideHeader(
    context: android.content.Context,
    onHeaderClicked: () -> Unit,
    headerCloseButtonClick: () -> Unit
) {
    ZDTopBar(
        modifier = Modifier
            .fillMaxWidth()
            .background(ThemeLocal.current.headerBackground, RectangleShape)
            .padding(top = 16.dp)
            .height(48.dp),
        title = context.getString(R.string.zd_table_show_hide),
        onNavigationClick = { onHeaderClicked() },
        actions = {
            ZDAppBarButton(data =
                // Closing also runs the header click handler afterwards
                ZDAppBarButtonData.getBackButton(true) {
                    headerCloseButtonClick()
                    onHeaderClicked()
                }
            )
        }
    )
}

@Composable
private fun renderShowHideContent(
    showHideList: List<PlatformStatus>,
    context: android.content.Context,
    colors: PivotColors,
    onSelectionClicked: (Int , ShowHidePosition) -> Unit
) {
    LazyColumn {
        // Items are built by count, so the index is what finds the entry and what tells the caller
        // which entry changed.
        items(showHideList.size) { index ->
            renderSelectionRow(showHideList, colors, context, onSelectionClicked, index)
        }
    }
}

@Composable
internal fun renderSelectionRow(
    showHideList: List<PlatformStatus>,
    colors: PivotColors,
    context: android.content.Context,
    onSelectionClicked: (Int , ShowHidePosition) -> Unit,
    index: Int
) {
    // This `when` is a statement, so an entry that is neither a SectionHeader nor a SwipeDirection
    // renders nothing.
    when (val item = showHideList[index]) {
        is SectionHeader -> {
            Row(
                modifier = Modifier
                    .height(48.dp)
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 6.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = when (item.type) {
                        // Used as an expression, so both TotalType values must be covered for the
                        // title to compile.
                        TotalType.SubTotal -> context.getString(R.string.zd_pivot_sub_total)
                        TotalType.GrandTotal -> context.getString(R.string.zd_pivot_grand_total)
                    },
                    modifier = Modifier,
                    color = colors.pivotSectionHeaderColor,
                    style = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium)
                )
            }
        }
        is SwipeDirection -> {
            // Only entries that report a separator get a bottom border, and all others keep a
            // plain modifier so the row chain stays uniform.
            val backgroundModifier = if (item.hasSeparator()) {
                Modifier.border(
                    bottom = Border(strokeWidth = 1.dp, color = colors.pivotMoreSectionSeparator)
                )
            } else {
                Modifier
            }

            Row(
                modifier = Modifier
                    .height(48.dp)
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .then(backgroundModifier),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Prefers the axis display name and falls back to a generic Rows or Columns label
                // only when getAxis() or its name is null.
                Text(
                    text = item.getAxis()?.dispName ?: context.getString(
                        when (item) {
                            is RowsAxis -> R.string.zd_pivot_rows
                            is ColumnsAxis -> R.string.zd_pivot_columns
                            else -> throw NoWhenBranchMatchedException() // SwipeDirection is the Java form of a sealed class
                        }
                    ),
                    modifier = Modifier.width(112.dp),
                    color = ThemeLocal.current.labelColor(),
                    style = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium)
                )

                // Highlights the segment for defaultPosition, offers only the allowedPositions and
                // marks positionList as selected, each mapped through getSelectionFilterType.
                ZDSelectionFilterView(
                    selectedType = getSelectionFilterType(item.defaultPosition),
                    items = item.allowedPositions.map { getSelectionFilterType(it) },
                    selectedItems = item.positionList.map { getSelectionFilterType(it) },
                    modifier = Modifier.wrapContentWidth(),
                    style = ZDSelectionFilterStyle(
                        containerWidth = 208.dp,
                        containerHeight = 64.dp,
                        containerBackgroundColor = getShowHideContainer(),
                        itemArrangementSpace = Dp.Unspecified,
                        _itemArrangement = Arrangement.SpaceEvenly,
                        containerVerticalPaddingValue = 0.dp,
                        containerHorizontalPaddingValue = 0.dp,
                        cornerRadius = 8.dp
                    ),
                    onSelect = { type ->
                        onFilterTypeSelected(item, onSelectionClicked, index, type)
                    }
                )
            }
        }
    }
}

/**
 * Updates the item before notifying, so a listener that reads the list sees the new position. The
 * index passed on is the row's list index.
 */
private fun onFilterTypeSelected(
    item: SwipeDirection,
    onSelectionClicked: (Int , ShowHidePosition) -> Unit,
    index: Int,
    type: SelectionFilterType
) {
    // A statement `when`: a SwipeDirection that is neither RowsAxis nor ColumnsAxis is left
    // unchanged, but the callback below still fires for it.
    when (item) {
        is RowsAxis -> item.updatePosition(type.toPosition())
        is ColumnsAxis -> item.updatePosition(type.toPosition())
    }
    onSelectionClicked(index, type.toPosition())
}

/**
 * Picks one of two fixed ARGB colours from AppProperties.isNightMode(), and the mode is checked on
 * every call.
 */
fun getShowHideContainer(): Color = Color(if (AppProperties.isNightMode()) 0xFF242426 else 0xFFE5E5EA)

/**
 * The four directions map one to one. Every other type, such as Hide, falls to HIDE, so Top gives
 * TOP and Hide gives HIDE.
 */
private fun SelectionFilterType.toPosition(): ShowHidePosition {
    return when(this) {
        SelectionFilterType.Right -> ShowHidePosition.RIGHT
        SelectionFilterType.Left -> ShowHidePosition.LEFT
        SelectionFilterType.Top -> ShowHidePosition.TOP
        SelectionFilterType.Bottom -> ShowHidePosition.BOTTOM
        else -> ShowHidePosition.HIDE
    }
}

/**
 * This is exhaustive over all five positions. Combined with toPosition, each position survives a
 * round trip unchanged: for example, HIDE becomes Hide and then comes back as HIDE through the
 * else branch.
 */
private fun getSelectionFilterType(position: ShowHidePosition): SelectionFilterType {
    return when (position) {
        ShowHidePosition.HIDE -> SelectionFilterType.Hide
        ShowHidePosition.RIGHT -> SelectionFilterType.Right
        ShowHidePosition.LEFT -> SelectionFilterType.Left
        ShowHidePosition.TOP -> SelectionFilterType.Top
        ShowHidePosition.BOTTOM -> SelectionFilterType.Bottom
    }
}
