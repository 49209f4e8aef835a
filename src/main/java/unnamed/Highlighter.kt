package unnamed

/**
 * Finds what a touch at (x, y) highlights in one chart series, and keeps the last highlight it
 * found (ChartEventBus asks each series in turn and keeps the nearest).
 */
interface Highlighter {
    fun getHighlight(x: Float, y: Float): ChartHighlight?

    fun getLastHighlight(): ChartHighlight?

    /** The data point a highlight stands for, or null when it no longer resolves to one. */
    fun findPoint(highlight: ChartHighlight): DataPoint?
}
