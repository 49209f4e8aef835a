package unnamed

/** The chart a pivot sparkline cell draws ([ChartType3]), under the name the visualization cell uses. */
typealias SparklineChartType = ChartType3
