package unnamed

/** The chart renderer under the name some callers use (same class as PlotBase). */
typealias ChartContext = PlotBase
