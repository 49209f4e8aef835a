package unnamed

/**
 * A title row's cell of a table report (multi-line and group-styled titles span the row, CellModel.getSpan). [cellInfo]
 * holds the cell's values and style names (CellModel's getters read it).
 */
data class TitleCell(@JvmField val cellInfo: ZDTableCell) : CellModel()
