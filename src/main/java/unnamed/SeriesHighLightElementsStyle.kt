package unnamed

import kotlinx.serialization.json.JsonElement

/**
 * A series' highlight style on insight charts, written from its one caller (ChartThemeApplier.applyTheme, which sets it
 * as the series' SeriesLabelConfig.highlightStyle): the highlighters' rules and the chart's data groups.
 */
class SeriesHighLightElementsStyle {
    @JvmField var highlightRules: List<JsonElement>? = null
    @JvmField var groups: ArrayList<*>? = null
}
