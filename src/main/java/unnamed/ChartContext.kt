package unnamed

/** The chart renderer under the name some callers use (same class as ChartRenderer3). */
typealias ChartContext = PlotBase
