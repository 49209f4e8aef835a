package unnamed

/**
 * The chart option parser's scale of a marker's JSON size: the size is in dp, factor 1, as the parser reads the
 * ticks' and sub-ticks' JSON sizes (no file in the tree gives another factor).
 */
object WsChartConfig {
    @JvmField
    val markerScale: Double = 1.0
}
