package unnamed

import kotlinx.serialization.Serializable

/**
 * Cell holding a row number.
 */
@Serializable
data class RowNo2(
    val rowNo: String = ""
) : PivotCell(CellType.colHeadL, null) {
    /** The text the row-number cell shows. */
    fun label(): String = rowNo

    /**
     * Prints as RowNo(rowNo=...), without the class name's 2.
     */
    override fun toString(): String = "RowNo(rowNo=$rowNo)"
}
