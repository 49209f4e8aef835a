package unnamed

/** How a report is drawn (pie, bar, line, table ...): the [ChartType2] enum, which is also [ZDChartType]. */
typealias VisualType = ChartType2
