/*
 * Draws one header cell of a pivot table in Compose: a label and an optional sort icon inside a
 * bordered surface colored from the cell's style. ZDPivotHeaderCellView picks one of two layouts.
 * A cell whose span exceeds one is sized by adding up the widths of the columns it covers, while
 * any other cell takes a single column's width. Both layouts render the text through HeaderLabel
 * and the icon through SortIcon. SortIcon reads the column header data to decide whether to draw
 * anything and passes taps and long presses to the caller's callbacks.
 */
@file:JvmName("ZDPivotHeaderCellViewKt")

package com.zoho.dashboards.zdfeature.reports.pivot.visualizations

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.zoho.dashboards.zdfeature.reports.R
import com.zoho.dashboards.zdfeature.reports.pivot.LocalPivotIconSize
import com.zoho.dashboards.zdfeature.reports.pivot.getTextAlignment
import com.zoho.dashboards.zdfeature.reports.table.LocalTableColHeadWrap
import com.zoho.dashboards.zdfeature.reports.table.LocalZDTableFontSize
import com.zoho.dashboards.zdfeature.reports.table.LocalZDTableTextStyle
import com.zoho.dashboards.zdfeature.reports.table.border
import com.zoho.dashboards.zdfeature.reports.utils.BorderProps
import com.zoho.dashboards.zdfeature.reports.utils.getColor
import com.zoho.dashboards.zdfeature.reports.utils.zdCombineClickableWithOffset
import androidx.compose.ui.text.style.TextAlign
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonPrimitive
import unnamed.TextAlignment4 as CellAlignment
import unnamed.CellEdges
import unnamed.CellStyle2 as CellStyle
import unnamed.PivotItem
import unnamed.getLabel
import unnamed.getValue
import unnamed.isSortable
import unnamed.SpannedPivotItem
import unnamed.TableColumnHeader

/**
 * cellEdges and props go to the border modifier in both layouts. isDataAvailable only decides
 * whether the sort icon is drawn, not whether space is kept for it.
 */
@Composable
fun ZDPivotHeaderCellView(
    modifier: Modifier,
    cell: PivotItem,
    columnIndex: Int,
    cellColor: CellStyle?,
    columnWidthArray: List<Float>,
    defaultAlignment: CellAlignment = CellAlignment.CENTER,
    showSortMoreOption: (DpOffset, DpOffset) -> Unit,
    sortIconClicked: () -> Unit,
    cellEdges: CellEdges,
    props: BorderProps,
    isDataAvailable: Boolean
) {
    // Only a SpannedPivotItem supplies its own start and span; any other cell uses columnIndex and
    // a span of 1.
    val startPosition = (cell as? SpannedPivotItem)?.startPosition ?: columnIndex
    val span = (cell as? SpannedPivotItem)?.span?.getSafeColSpan() ?: 1
    // Style colors win over theme colors. With no text color, contentColorFor picks the color that
    // pairs with the background, and the Surface also provides it as LocalContentColor for
    // HeaderLabel's fallback.
    val background = cellColor?.backgroundColor?.getColor() ?: MaterialTheme.colorScheme.surface
    val content = cellColor?.textColor?.getColor() ?: contentColorFor(background)
    Surface(modifier = modifier, color = background, contentColor = content) {
        // Only SpannedPivotItem cells can reach this branch, since every other cell gets a span of
        // 1. The cell's width therefore comes from invisible spacers rather than from one fixed
        // width.
        if (span > 1) {
            Box(Modifier.fillMaxWidth().border(cellEdges, props)) {
                ConstraintLayout {
                    val (bg, label, icon) = createRefs()
                    Row(
                        Modifier.constrainAs(bg) {
                            start.linkTo(parent.start)
                            top.linkTo(parent.top)
                        }
                    ) {
                        // One empty box per spanned column, so the row takes their combined width
                        for (index in startPosition until startPosition + span) {
                            // For example, with startPosition 2, span 3 and widths [100, 120, 80,
                            // 90], indices 2, 3 and 4 give 80 + 90 + 150, so the row is 320dp
                            // wide.
                            Box(Modifier.width(columnWidthArray.getOrElse(index) { 150f }.dp))
                        }
                    }
                    Box(
                        Modifier.constrainAs(label) {
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                            start.linkTo(bg.start)
                            end.linkTo(bg.end)
                            // Because the label is pinned to both ends of the spacer row and fills
                            // those constraints, it takes exactly the summed width.
                            width = Dimension.fillToConstraints
                        }
                    ) {
                        // This is always true here, because only spanned items reach this branch.
                        val wrapText = if (cell is SpannedPivotItem) true else LocalTableColHeadWrap.current
                        HeaderLabel(
                            Modifier.fillMaxWidth(),
                            cell,
                            cellColor,
                            defaultAlignment,
                            wrapText
                        )
                    }
                    SortIcon(
                        Modifier
                            .size(LocalPivotIconSize.current.dp)
                            .constrainAs(icon) {
                                // The icon is tied only to the label's end, so it sits at the far
                                // end of the spanned area, over the label.
                                end.linkTo(label.end)
                            },
                        isSortable = cell.isSortable && isDataAvailable,
                        cell.getValue() as? TableColumnHeader,
                        showSortMoreOption,
                        sortIconClicked
                    )
                }
            }
        } else {
            val iconSize = LocalPivotIconSize.current
            // Columns without a known width fall back to 150
            val cellWidth = if (cell is SpannedPivotItem) {
                // A spanned item with span 1 is measured at its own start column rather than at
                // columnIndex.
                columnWidthArray.getOrElse(startPosition) { 150f }
            } else {
                columnWidthArray.getOrElse(columnIndex) { 150f }
            }
            ConstraintLayout(Modifier.width(cellWidth.dp).border(cellEdges, props)) {
                val (label, icon) = createRefs()
                // Leave room for the sort icon only when the cell can be sorted
                val endMargin = if (cell.isSortable) iconSize + 4f else 8f
                val labelModifier = Modifier.constrainAs(label) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    // The label keeps 18dp from the start and fills what remains, so a larger end
                    // margin narrows it.
                    start.linkTo(parent.start, 18.dp)
                    end.linkTo(parent.end, endMargin.dp)
                    width = Dimension.fillToConstraints
                    height = Dimension.preferredWrapContent
                }
                val wrapText = if (cell is SpannedPivotItem) true else LocalTableColHeadWrap.current
                HeaderLabel(
                    labelModifier,
                    cell,
                    cellColor,
                    defaultAlignment,
                    wrapText
                )
                SortIcon(
                    Modifier
                        .constrainAs(icon) {
                            end.linkTo(parent.end)
                            // Centering the icon vertically keeps it level with a label that wraps
                            // onto several lines.
                            centerVerticallyTo(parent)
                        }
                        .size(LocalPivotIconSize.current.dp),
                    isSortable = cell.isSortable && isDataAvailable,
                    cell.getValue() as? TableColumnHeader,
                    showSortMoreOption,
                    sortIconClicked
                )
            }
        }
    }
}

@Composable
private fun HeaderLabel(
    modifier: Modifier = Modifier,
    cell: PivotItem,
    cellColor: CellStyle?,
    defaultAlignment: CellAlignment,
    wrapText: Boolean,
) {
    // The header's alignment enum (it has JUSTIFY, which the cells' getTextAlignment enum lacks) as Compose's.
    val align = when (defaultAlignment) {
        CellAlignment.LEFT -> TextAlign.Left
        CellAlignment.RIGHT -> TextAlign.Right
        CellAlignment.JUSTIFY -> TextAlign.Justify
        CellAlignment.CENTER -> TextAlign.Center
    }
    // The same font size picks the regular family and sets the span's size, so family and size
    // stay consistent.
    val fontSize = LocalZDTableFontSize.current
    val fontFamily =
        LocalZDTableTextStyle.current.getRegular(fontSize).fontFamily

    val pivotStyle =
        SpanStyle(
            fontSize = LocalZDTableFontSize.current,
            fontWeight = FontWeight.Medium,
            fontStyle = FontStyle.Normal,
            fontFamily = fontFamily,
        )
    val label = buildAnnotatedString {
        // The style is pushed before the text is appended, so the whole label is medium weight.
        pushStyle(pivotStyle)
        append(cell.getLabel())
    }
    // The cell's own text color wins. Otherwise the label inherits the surrounding content color.
    val styles = cellColor?.textColor?.getColor() ?: LocalContentColor.current
    // Wrapping allows unlimited lines. Without it the text stays on one line and does not
    // soft-wrap.
    val maxLines = if (wrapText) Int.MAX_VALUE else 1
    Text(
        modifier = modifier, text = label, color = styles, maxLines = maxLines,
        softWrap = wrapText, textAlign = align
    )
}

@Composable
fun SortIcon(
    modifier: Modifier = Modifier,
    isSortable: Boolean,
    sheetCell: TableColumnHeader?,
    showSortMoreOption: (DpOffset, DpOffset) -> Unit,
    sortIconClicked: () -> Unit,
) {
    // Nothing is drawn when the cell can't be sorted or its value isn't a TableColumnHeader.
    if (isSortable && sheetCell != null) {
        // The sort order sits at index 14 of the column header array
        val sorting = (sheetCell.colHeadArray.getOrNull(14) as JsonElement?)?.jsonPrimitive?.intOrNull ?: -1
        // A missing or non-integer entry becomes -1. Only a value of exactly 1 shows the down
        // arrow; every other value, -1 included, shows the up arrow.
        val icon =
            if (sorting == 1) R.drawable.zd_table_down_arrow_dark
            else R.drawable.zd_table_up_arrow_dark

        // A tap calls sortIconClicked and ignores the offsets. A long press passes both DpOffsets
        // from the click modifier to showSortMoreOption.
        Icon(
            painterResource(icon),
            contentDescription = null,
            modifier = modifier.zdCombineClickableWithOffset(onClick = { _, _ -> sortIconClicked.invoke() }, onLongClick = { offset, size ->
                showSortMoreOption(offset,
                    size
                )
            }),
        )

    }
}
