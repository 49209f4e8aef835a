package unnamed

/**
 * A body (data) cell of a table report. [cellInfo] holds the cell's values and style names (CellModel's getters read it).
 */
data class BodyCell(@JvmField val cellInfo: ZDTableCell) : CellModel()
