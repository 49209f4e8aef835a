package unnamed

/** The pivot visual options' name for the sparkline variant (ZDPivotVisualizationOptions). */
typealias SparklineOption = SparklineStyle
