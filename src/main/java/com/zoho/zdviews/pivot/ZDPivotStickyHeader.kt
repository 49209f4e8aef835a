/*
 * Draws all of the pivot's header rows inside one lazy list item. Each header row is a
 * left-to-right Row of bordered Surfaces, one Surface per cell. A cell's height comes from the
 * current LocalPivotCellSize. Its width is that size's width times the cell's column span, capped
 * at containerWidth. Colours come from the state's style for the cell's style name and fall back
 * to the theme.
 */
package com.zoho.zdviews.pivot

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zoho.zdcore.zdtable.modal.ZDPivotCell
import com.zoho.zdcore.zdtable.pivot.ZDPivotState
import com.zoho.zdviews.common.ZDText
import com.zoho.zdviews.theme.getBold
import com.zoho.zdviews.utils.BorderProps
import com.zoho.zdviews.utils.border
import com.zoho.zdviews.utils.getColor

internal class ZDPivotStickyHeader(
    private val state: ZDPivotState,
    private val borderProps: BorderProps,
    private val containerWidth: Float
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        // Each element of headerRows becomes its own horizontal line, and an empty list draws
        // nothing.
        state.headerRows.forEach { rowCells ->
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                rowCells.forEach { cell ->
                    val colSpan = (cell as? ZDPivotCell.GridHeaderCell)?.data?.colSpan ?: 1
                    // When no style is found this is null, so both custom colours below are null
                    // and the theme defaults apply.
                    val cellStyle = state.getCellColorForStyle(cell.styleName)
                    val customBg = cellStyle?.bgColor?.getColor()
                    val customTxt = cellStyle?.fontColor?.getColor()
                    val containerColor = customBg ?: MaterialTheme.colorScheme.surface
                    // A custom text colour wins. Otherwise contentColorFor gives the paired
                    // on-colour for a scheme background, or the ambient content colour for a
                    // custom background.
                    val contentColor = customTxt ?: contentColorFor(containerColor)
                    Surface(
                        modifier = Modifier
                            .height(LocalPivotCellSize.current.height.dp)
                            // first two sides keep their defaults; the border is drawn on the last two
                            .border(null, null, borderProps, borderProps),
                        color = containerColor,
                        contentColor = contentColor
                    ) {
                        PivotCellContent(colSpan, borderProps, containerWidth, cell, state)
                    }
                }
            }
        }
    }
}

/**
 * One header cell: as wide as the columns it spans (never wider than the pivot), its text
 * centred on one line.
 */
@Composable
private fun PivotCellContent(
    colSpan: Int,
    borderProps: BorderProps,
    containerWidth: Float,
    cell: ZDPivotCell,
    state: ZDPivotState
) {
    // Example: a cell width of 100 and a colSpan of 3 give 300, which is cut to 250 when
    // containerWidth is 250, so a wide span never runs past the pivot.
    val width = (LocalPivotCellSize.current.width * colSpan).coerceAtMost(containerWidth)
    // The padding is applied after the width, so the text gets 6 dp less than the computed width.
    Box(
        modifier = Modifier.width(width.dp).fillMaxHeight().padding(3.dp),
        contentAlignment = Alignment.Center
    ) {
        ZDText(
            text = cell.displayText,
            style = TextStyle.getBold(fontSize = 12.sp),
            textAlign = TextAlign.Center,
            maxLines = 1
        )
    }
}
