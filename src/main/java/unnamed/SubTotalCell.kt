/*
 * Serializable pivot subtotal cell at a nesting level; its style name and its data's sortValue are
 * passed to PivotCell.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class SubTotalCell(
    val data: PivotDataCell,
    val level: Int,
    val styleName: CellType = CellType.sL,
    val isExpandable: Boolean = false,
    val minMaxKey: String = "",
    val urlProps: TableHeaderModel? = null
) : PivotCell(styleName, data.sortValue)
