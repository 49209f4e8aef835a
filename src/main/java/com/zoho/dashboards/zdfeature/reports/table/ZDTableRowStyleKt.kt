/*
 * Renders one table row's styling layer: a box of the row's height holding a left-aligned row of
 * empty cells, one per entry in columnWidths. Each cell takes its width, background and border
 * edges from the provider by column index, while selection comes from composition-local metadata.
 */
@file:JvmName("ZDTableRowStyleKt")

package com.zoho.dashboards.zdfeature.reports.table

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.dp
import com.zoho.dashboards.zdfeature.reports.theme.LocalThemeColors
import com.zoho.dashboards.zdfeature.reports.utils.BorderProps
import com.zoho.dashboards.zdfeature.reports.utils.border
import unnamed.CellEdges

@Composable
fun ZDTableRowStyle(
    style: ZDTableRowStyle,
    provider: ZDTableRowStyleProvider
) {
    val rowHeight = style.height
    // Null means no cell is selected, so every cell falls through to its provider border.
    val selectedCellMeta = LocalZDTableSelectedCellMeta.current
    Box(
        modifier = Modifier
            .onGloballyPositioned { }
            .height(rowHeight.dp)
            .fillMaxWidth(1f),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Widths [80, 120] give two cells, 80 dp then 120 dp wide, from the left; an empty
            // list leaves an empty row box.
            style.columnWidths.forEachIndexed { index, colWidth ->

                val cellModifier = Modifier
                    .fillMaxHeight(1f)
                    .width(colWidth.dp)
                    .background(provider.getBackgroundColor(index))
                    .then(
                        // The selected cell gets a full outline instead of its configured edges
                        if (selectedCellMeta != null && selectedCellMeta.columnIndex == index && selectedCellMeta.rowID == style.rowId) {
                            // Selection needs both the column index and the row ID to match; the
                            // outline is the theme text color at 60% opacity.
                            Modifier.border(1.dp, LocalThemeColors.current.textColor.copy(alpha = 0.6f))
                        } else {
                            // Unselected cells draw only the edges the provider flags, in the
                            // table border color.
                            Modifier.border(provider.getBorder(index), BorderProps(1.dp, LocalZDTableBorder.current.color))
                        }
                    )

                Box(modifier = cellModifier)

            }
        }
    }
}

/**
 * Maps CellEdges flags to sides, left to start and right to end, with the same props on every
 * enabled side.
 */
@Composable
fun Modifier.border(edges: CellEdges?, props: BorderProps): Modifier {
    // No edges returns the modifier unchanged, so no border is drawn.
    if (edges == null) return this
    return border(
        start = if (edges.left) props else null,
        top = if (edges.top) props else null,
        end = if (edges.right) props else null,
        bottom = if (edges.bottom) props else null
    )
}
