package unnamed

/** How a pivot data bar cell is drawn: bar, waterfall or data only ([ChartDisplayMode]), under the name these callers use. */
typealias DataBarType = ChartDisplayMode
