package unnamed

/**
 * A chart graphic's data node: the data point it draws (SeriesHighlighter iterates a series' points as TreeNode2,
 * HeatMapSeriesBuilder / CalloutRenderer read a bar's data as one). Kotlin callers' name for [DataPoint].
 */
typealias TreeNode2 = DataPoint
