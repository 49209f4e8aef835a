package unnamed

/**
 * The columns a chart answer was built from, grouped by the role each plays in the chart (x axis, y axis, colour,
 * size, text, tooltip, row, column, data, filter, sort), as the chart information panel (ComposeUtils.ChartInfoPanel)
 * lists them; a role the chart does not use is null.
 */
class ChartInfo(
    val xAxisItems: List<InfoItem>? = null,
    val yAxisItems: List<InfoItem>? = null,
    val colorItems: List<InfoItem>? = null,
    val sizeItems: List<InfoItem>? = null,
    val textItems: List<InfoItem>? = null,
    val tooltipItems: List<InfoItem>? = null,
    val rowItems: List<InfoItem>? = null,
    val columnItems: List<InfoItem>? = null,
    val dataItems: List<InfoItem>? = null,
    val filterItems: List<InfoItem>? = null,
    val sortItems: List<InfoItem>? = null,
)
