package unnamed

/**
 * The pivot's "only data" visual choice: the values are shown with no data bars or sparklines
 * ([visualType] is what [SparklineVariant.resolveDisplayType] reports for it).
 */
data class EmptyVisualOption(@JvmField val visualType: VisualizationType = VisualizationType.onlyData) : SparklineVariant()
