package unnamed

/**
 * The "view underlying data" entry of a pivot cell's more-options menu: the row and the cell it was opened on
 * (the pivot view builds the underlying-data request from them).
 */
data class ViewUnderlyingData(val row: PivotRow, val cell: PivotCell) : CellOperation()
