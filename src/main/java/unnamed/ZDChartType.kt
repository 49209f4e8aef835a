package unnamed

/** The chart types a report can be drawn as: the [ChartType2] enum. */
typealias ZDChartType = ChartType2
