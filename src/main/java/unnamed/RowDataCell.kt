package unnamed

import kotlinx.serialization.Serializable

/**
 * The cell type is always dL; the sort value is taken from data.
 */
@Serializable
data class RowDataCell(
    val data: PivotDataCell,
    val level: Int,
    val isExpandable: Boolean = false,
    val isDummy: Boolean = false,
    val minMaxKey: String = "",
    val urlProps: TableHeaderModel? = null,
) : PivotCell(CellType.dL, data.sortValue) {
    companion object
}
