package unnamed

/** The y column group of a series: the first entry of its column order ([DataGroup.yColumnOrder], the chart's "yaxiscolumnorder"). */
fun groupSeriesIndex(group: DataGroup): Int = (group.yColumnOrder.getOrNull(0) as? Number)?.toInt() ?: 0

/** The series' column within its y group: the second entry of its column order. */
fun groupSeriesOffset(group: DataGroup): Int = (group.yColumnOrder.getOrNull(1) as? Number)?.toInt() ?: 0

/** The formats a series' values are shown with: its x (category) column's and its y column's ([ChartConfig5.formatters]). */
class SeriesFormatters(private val x: FormatBase?, private val y: FormatBase?) {
    fun primary(): FormatBase? = x
    fun secondary(): FormatBase? = y
}

/**
 * A series' tooltip texts, where the chart overrides the default ones (ChartBuilder, insight charts): the header
 * and value text of a point, and the text of a stack total's label for a category.
 */
class SeriesLabelConfig {
    @JvmField var headerFormat: ((DataPoint) -> String)? = null
    @JvmField var dataFormat: ((DataPoint) -> String)? = null
    @JvmField var stackLabelProvider: ((Any?) -> String?)? = null
    /** The highlighters' rules for the series' points, on insight charts (ChartThemeApplier). */
    @JvmField var highlightStyle: SeriesHighLightElementsStyle? = null
}

/** What ChartBuilder.buildLegendItems builds a legend from: the chart ([chart]) and the legend's item labels ([legendData]). */
class LegendSource(@JvmField val chart: ArrowPaints, @JvmField val legendData: LegendLabels?)

/** The legend's item labels, in legend order ([layout]). */
class LegendLabels(@JvmField val layout: List<Any?>)

/**
 * A series' data-label settings read from its plot options (ChartJsonParser.buildSeries): the (column index,
 * percentage) pairs of its "showAs" formats, and whether data labels and stack labels show.
 */
data class SeriesLabels(val formats: List<Pair<Int, Boolean>>, val showDataLabels: Boolean, val showStackLabels: Boolean)
