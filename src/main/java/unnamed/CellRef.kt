package unnamed

/**
 * A pivot cell address indexed by its path ("3,0,2"): peek is the number of nested addresses under it, cell
 * the parsed cell, json the cell data text (a JSON list of PivotDataCell) that buildRowData decodes.
 */
data class CellRef(
    val peek: Int,
    val cell: PivotDataCell,
    val json: String
)
