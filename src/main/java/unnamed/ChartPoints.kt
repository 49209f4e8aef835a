package unnamed

/**
 * Two scratch sizes the chart's label-cone test (isPointInCone) writes in place on every call, shared rather than
 * allocated each time: [first] holds the shifted centre, [second] the shifted tip.
 */
object ChartPoints {
    @JvmField val first: ChartSize = ChartSize()
    @JvmField val second: ChartSize = ChartSize()
}
