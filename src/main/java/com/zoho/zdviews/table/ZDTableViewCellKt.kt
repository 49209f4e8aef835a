/*
 * Renders one table cell as clipped text whose style depends on the kind of cell. The font color
 * comes first from the cell's own fontColor, then from the optional ZDCellColor, and otherwise
 * stays Unspecified. The table's alignment enum is mapped to a TextAlign.
 */
package com.zoho.zdviews.table

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp

import com.zoho.zdcore.zdtable.modal.ZDCellColor
import com.zoho.zdcore.zdtable.table.ZDTableState
import com.zoho.zdcore.zdtable.table.ZDTableState.Alignment
import com.zoho.zdviews.common.ZDText
import com.zoho.zdviews.theme.getBold
import com.zoho.zdviews.theme.getRegular
import com.zoho.zdviews.utils.getColor

@Composable
fun ZDTableViewCell(modifier: Modifier = Modifier, cell: ZDTableState.Cell, color: ZDCellColor? = null, alignment: Alignment = Alignment.CENTER) {
    val displayText = cell.displayText
    // This is only a fallback color, because getTextStyle lets the cell's own fontColor override
    // it.
    val fontColor = color?.fontColor?.getColor() ?: Color.Unspecified
    val textStyle = cell.getTextStyle(fontColor, alignment)
    val maxLines = cell.maxLines
    ZDText(
        text = displayText,
        modifier = modifier,
        overflow = TextOverflow.Clip,
        maxLines = maxLines,
        style = textStyle
    )
}

private fun ZDTableState.Cell.getTextStyle(fontColor: Color, contentAlignment: Alignment): TextStyle {
    val fontColor = this.fontColor?.getColor() ?: fontColor
    val textAlign = when (contentAlignment) {
        Alignment.CENTER -> TextAlign.Center
        Alignment.LEFT -> TextAlign.Left
        Alignment.RIGHT -> TextAlign.Right
    }
    // Blank, Text and Url cells use regular 14sp, while Header and SectionHeader cells use bold
    // 14sp with the color set through copy. The when has no else branch, so any new Cell subtype
    // must be added here.
    return when(this) {
        is ZDTableState.Cell.Blank,
        is ZDTableState.Cell.Text,
        is ZDTableState.Cell.Url -> TextStyle.getRegular(14.sp, fontColor).copy(textAlign = textAlign)
        is ZDTableState.Cell.Header,
        is ZDTableState.Cell.SectionHeader -> TextStyle.getBold(14.sp).copy(color = fontColor, textAlign = textAlign)
    }
}
