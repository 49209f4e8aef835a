/*
 * Describes one selected table cell: its row id, column index, cell model, link and image flags,
 * and the DpOffset the selection carries.
 */
package unnamed

import androidx.compose.ui.unit.DpOffset

data class TableCellValue(
    val rowId: String,
    val columnIndex: Int,
    val cell: CellModel,
    val isLink: Boolean,
    val isImage: Boolean,
    val offset: DpOffset
) {
    override fun toString(): String {
        val offsetText = offset.toString()
        return "ZDCellSelectionMeta(rowID=$rowId, columnIndex=$columnIndex, cell=$cell, isLink=$isLink, isImage=$isImage, offset=$offsetText)"
    }
}
