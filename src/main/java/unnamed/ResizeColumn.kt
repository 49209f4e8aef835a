package unnamed

/**
 * The "resize column" entry of a pivot cell's more-options menu: the row and cell it was opened on
 * and the column's index, from which the pivot view starts its resize handle.
 */
data class ResizeColumn(val row: PivotRow, val cell: BaseCell, val index: Int) : PivotCellOption
