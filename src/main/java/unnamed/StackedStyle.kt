package unnamed

/**
 * Series options of a chart type that can stack its series (line, area): ChartConfigParser.buildSeries sets
 * [stacked] from the series type ("stkdarea" ...), ChartOptionsParser.applyStackedOptions from "stacked.enabled".
 */
open class StackedStyle : AbstractStyleState() {
    @JvmField var stacked: Boolean = false

    /** Stacked as percent shares (AxisLabelFormatter's percent labels); the parser reads no percent flag for line/area. */
    @JvmField var percentMode: Boolean = false

    /** The option parser's name for [stacked]. */
    var stackedEnabled: Boolean
        get() = stacked
        set(value) { stacked = value }
}
