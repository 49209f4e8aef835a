package unnamed

/** Where a pivot subtotal or grand total row/column is placed, or hidden ([AxisPosition]), under the name these callers use. */
typealias PositionOption = AxisPosition
