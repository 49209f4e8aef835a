package unnamed

/**
 * The columns a chart answer was built from, grouped by the role each plays in the chart (x axis, y axis, colour,
 * size, text, tooltip, row, column, data, filter, sort), as the chart information panel (ComposeUtils.ChartInfoPanel)
 * lists them; a role the chart does not use is null.
 */
class ChartInfo(
    val xAxisItems: List<com.zoho.ask.zia.analytics.model.ChartInfo>? = null,
    val yAxisItems: List<com.zoho.ask.zia.analytics.model.ChartInfo>? = null,
    val colorItems: List<com.zoho.ask.zia.analytics.model.ChartInfo>? = null,
    val sizeItems: List<com.zoho.ask.zia.analytics.model.ChartInfo>? = null,
    val textItems: List<com.zoho.ask.zia.analytics.model.ChartInfo>? = null,
    val tooltipItems: List<com.zoho.ask.zia.analytics.model.ChartInfo>? = null,
    val rowItems: List<com.zoho.ask.zia.analytics.model.ChartInfo>? = null,
    val columnItems: List<com.zoho.ask.zia.analytics.model.ChartInfo>? = null,
    val dataItems: List<com.zoho.ask.zia.analytics.model.ChartInfo>? = null,
    val filterItems: List<com.zoho.ask.zia.analytics.model.ChartInfo>? = null,
    val sortItems: List<com.zoho.ask.zia.analytics.model.ChartInfo>? = null,
)
