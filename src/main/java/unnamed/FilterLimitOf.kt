/*
 * Keeps a nonzero limit except on time-slicer chart widgets; a null limit, a zero limit or a time
 * slicer gives null.
 */
package unnamed

fun filterLimitOf(widget: FilterWidget, limit: Int?): Int? {
    if (limit != null && limit != 0) {
        val viewType = widget.viewType
        if (viewType !is ChartViewType || viewType.chartType != ChartType.TimeSlicer) {
            return limit
        }
    }
    return null
}
