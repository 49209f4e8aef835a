package unnamed

/** A series plotted on a Y axis ([ZDYAxis.series]): the chart's series model, [ZDChartSeries]. */
typealias ZDYAxisSeries = ZDChartSeries
