package unnamed

/** A table cell's value type: zdcore's ZDTableCell.Type (the same entries, MULTI_LINE among them). */
typealias CellType2 = com.zoho.zdcore.zdtable.modal.ZDTableCell.Type
