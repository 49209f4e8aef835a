package unnamed

/** The order of a pivot data bar and its value ([BarLayoutMode]), under the name these callers use. */
typealias DataBarPosition = BarLayoutMode
