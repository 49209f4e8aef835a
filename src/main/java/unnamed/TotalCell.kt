/*
 * Serializable pivot total cell that takes its sort value from its data cell and defaults its
 * style to CellType.tL.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class TotalCell(
    val data: PivotDataCell,
    val level: Int,
    val styleName: CellType = CellType.tL,
    val minMaxKey: String = "",
) : PivotCell(styleName, data.sortValue) {
    override fun toString(): String =
        "TotalCell(data=$data, level=$level, styleName=$styleName, minMaxKey=$minMaxKey)"
}
