package unnamed

import kotlinx.serialization.Serializable

/**
 * The cell type is always ROW_DATA; the sort value is taken from data.
 */
@Serializable
data class RowDataCell(
    val data: PivotDataCell,
    val level: Int,
    val isExpandable: Boolean = false,
    val isDummy: Boolean = false,
    val minMaxKey: String = "",
    val urlProps: TableHeaderModel? = null,
) : PivotCell(CellType.ROW_DATA, data.sortValue) {
    companion object
}
