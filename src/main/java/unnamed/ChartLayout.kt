package unnamed
import com.zoho.zdcore.zdcommon.libs.ZDColor

/**
 * A chart's layout settings as [ChartConfigParser] fills them: the series options of each chart
 * type, the legend, rotation, margins (px), the no-data message and the order the types are drawn.
 */
class ChartLayout {
    /** Series options per chart type (BarOptions, GaugeStyle, GeoHeatmapSeries ...). */
    @JvmField val options: LinkedHashMap<ChartType, Any> = LinkedHashMap()
    @JvmField var legend: LegendOptions = LegendOptions()
    @JvmField var rotated: Boolean = false

    @JvmField var marginTop: Float = 0f
    @JvmField var marginBottom: Float = 0f
    @JvmField var marginLeft: Float = 0f
    @JvmField var marginRight: Float = 0f

    @JvmField var noDataText: String? = null
    @JvmField var noDataColor: ZDColor? = null
    @JvmField var noDataFontSize: Float? = null

    /** The handler of taps and hovers on the chart's graphics (ChartBuilder sets the tooltip callout). */
    @JvmField var actionHandler: ActionHandler2? = null

    /** While set, the renderer's hit test finds no graphic (PlotBase.hitTest). */
    @JvmField var inactive: Boolean = false

    /** How far (px) a touch may lie from a point that it highlights (ChartHighlighter2): 500 dp, as the other chart engine's default. */
    @JvmField var maxHighlightDistance: Float = DensityUtils.getDensity() * 500f

    /** Whether the chart is drawn transposed (rotated: the x axis on the left), as the renderer's hit test reads it. */
    val isTransposed: Boolean get() = rotated

    /** Builds the legend's entries from its item labels, where the chart overrides the default legend (ChartBuilder). */
    @JvmField var legendFormatter: ((List<Any?>) -> ArrayList<LegendEntry2>)? = null

    /** The chart JSON's notes (ChartConfigParser.buildChart), or the insight chart's data-label notes and their styles (ChartBuilder.buildChart). */
    @JvmField var plotLinePaints: PlotLinePaints? = null

    /** The insight chart's layout callback (ChartThemeApplier: ChartBuilder2's kind 26 over the applier and its highlighters). */
    @JvmField var callback: ChartBuilder2? = null

    // ChartBuilder's names for the fields above.
    val valuesByKey: LinkedHashMap<ChartType, Any> get() = options
    var emptyText: ZDColor?
        get() = noDataColor
        set(value) { noDataColor = value }
    /** The option parsers' name for [rotated] (a rotated chart's bar labels align otherwise). */
    val mirrored: Boolean get() = rotated

    /** Each chart type that has series, once, in drawing order. */
    @JvmField var renderOrder: List<ChartType> = emptyList()
}
