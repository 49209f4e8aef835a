package unnamed

/** The table view's per-cell configuration: what ZDTableViewCell takes as its table context ([TableContext]). */
typealias CellConfig = TableContext
