package unnamed

/**
 * Turns a chart value into the text an axis label, tooltip or data label shows
 * ([ChartAxis2.labelFormatter]): format(point, value, spec, mode) gives the text for [value] (taken
 * from [point] when there is one) for the label kind [spec] ("DATA", "MEDIAN", "WHISKER" ...) under
 * the axis' tick mode.
 */
interface Formatter {
    fun format(point: Any?, value: Any?, spec: String?, mode: AxisTickMode): String
}
