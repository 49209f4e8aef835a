package unnamed

/**
 * The pivot builder's cache key of a subtotal row's label cell on a hidden subtotal position: equal keys share
 * one cell. As a data class, equality and hash cover all four fields, including a null url.
 */
data class PivotRowCellKey(
    val cell: PivotDataCell,
    val level: Int,
    val isCompact: Boolean,
    val url: TableHeaderModel?
)
