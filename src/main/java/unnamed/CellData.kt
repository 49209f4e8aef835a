package unnamed

/** A table cell's values and style names as the sheet builder reads them from a row ([ZDTableCell]). */
typealias CellData = ZDTableCell
