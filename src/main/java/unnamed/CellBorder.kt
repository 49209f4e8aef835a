package unnamed

/** The table view's cell border: the sides a cell draws, which ZDTableRowStyleProvider.getBorder returns as [CellEdges]. */
typealias CellBorder = CellEdges
