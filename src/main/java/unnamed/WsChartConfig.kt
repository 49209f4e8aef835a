package unnamed

/**
 * The chart option parser's scale of a marker's JSON size: dp to the chart's pixels, as the parser scales the
 * marker's default size (10 dp) and its JSON outerStrokeWidth by ChartConstants.density.
 */
object WsChartConfig {
    @JvmStatic
    val markerScale: Double
        get() = ChartConstants.density.toDouble()
}
