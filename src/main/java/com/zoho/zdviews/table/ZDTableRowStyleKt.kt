/*
 * Draws one background row of fixed height as a strip of column boxes. Each box is sized from the
 * style's widths and painted with the provider's background color and border for that column
 * index. The selected column gets the same color at 15% alpha. Borders are applied per side by a
 * private modifier extension that takes its line props from LocalZDTableBorder.
 */
package com.zoho.zdviews.table

import androidx.compose.foundation.background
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
import androidx.compose.ui.unit.dp

import com.zoho.zdcore.zdtable.table.ZDTableState
import com.zoho.zdviews.utils.BorderProps
import com.zoho.zdviews.utils.border

@Composable
fun ZDTableRowStyle(state: ZDTableRowStyle, provider : ZDTableRowStyleProvider) {
    Box(modifier = Modifier
        .height(state.height.dp)
        .fillMaxWidth(), contentAlignment = Alignment.TopStart) {

        Row(
            Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // There is one box per width entry, so the column count comes from columnWidths alone,
            // and the provider is asked for each index from 0 up to its size minus one.
            state.columnWidths.forEachIndexed { index, it ->
                Box(
                    modifier =
                        Modifier
                            .fillMaxHeight(1f)
                            .width(it.dp)
                            .let { m ->
                                if(state.selectedColumn != null && state.selectedColumn == index) {
                                    // For example, with selectedColumn = 2, only the box at index
                                    // 2 draws its color at alpha 0.15, and every other box uses
                                    // the color unchanged.
                                    m.background(provider.getBackgroundColor(index).copy(alpha = 0.15f))
                                } else {
                                    m.background(provider.getBackgroundColor(index))
                                }
                            }
                            .border(provider.getBorder(index), LocalZDTableBorder.current)
                )

            }

        }
    }
}

/**
 * Applies the shared props only to the sides whose has-flag is set; a null border returns the
 * modifier unchanged.
 */
@Composable
private fun Modifier.border(border: ZDTableState.Cell.Border?, props: BorderProps): Modifier {
    return if (border != null) {
        this.border(
            startBorder = if(border.hasStart) props else null,
            topBorder = if(border.hasTop) props else null,
            endBorder = if(border.hasEnd) props else null,
            bottomBorder = if(border.hasBottom) props else null,
        )
    } else {
        this
    }
}
