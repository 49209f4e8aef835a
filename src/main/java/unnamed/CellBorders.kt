package unnamed

/** A pivot cell's drawn sides: ZDPivotRow hands it to Modifier.border(edges: CellEdges?, props), so it is [CellEdges]. */
typealias CellBorders = CellEdges
