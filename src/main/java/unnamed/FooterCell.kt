package unnamed

/**
 * A footer (summary) cell of a table report. [cellInfo] holds the cell's values and style names (CellModel's getters read it).
 */
data class FooterCell(@JvmField val cellInfo: ZDTableCell) : CellModel()
