package unnamed

/**
 * The chart engine's model of one chart: what [ChartConfigParser.buildChart] builds from the
 * chart's JSON, and what the renderer (PlotBase) and its helpers read while laying out and drawing.
 */
class ChartConfig5 {
    /** The chart's columns, x column and y column groups, and tooltip rows. */
    @JvmField var metadata: ChartMetadata = ChartMetadata()

    /** Per-type series options, legend, rotation, margins, no-data text and render order. */
    @JvmField var layout: ChartLayout = ChartLayout()

    /** Copied as it is when the parser splits a chart into one config per series type. */
    @JvmField var theme: Any? = null

    @JvmField var xAxis: Axis = Axis(AxisPosition.BOTTOM)
    @JvmField var yAxes: MutableList<Axis> = ArrayList()

    /** The series built by [ChartConfigParser.buildSeries]; null until [applySeriesData]. */
    @JvmField var dataSet: DataSet2? = null

    @JvmField var tooltipOptions: TooltipOptions = TooltipOptions()
    @JvmField var title: TitleOptions = TitleOptions()
    @JvmField var subtitle: TitleOptions = TitleOptions()

    /** How overlapping data labels are handled (plot options' "overlap": hidden/adjust/show). */
    @JvmField var scrollMode: ScrollMode = ScrollMode.SHOW_ALL

    /** The layout under the names ChartBuilder (config) and the option parsers (settings) read it by. */
    val config: ChartLayout get() = layout
    val settings: ChartLayout get() = layout

    /** The layout as the renderer (PlotBase) reads its orientation: canvas.isTransposed = rotated. */
    val canvas: ChartLayout get() = layout

    /** The axis the renderer's pointer state scales positions on (PlotBase.renderState): the x (category) axis. */
    val scaleConfig: Axis get() = xAxis

    fun requireLayout(): ChartLayout = layout

    fun requireXAxis(): Axis = xAxis

    /** The formats of [series]' values: its x (category) column's and its y column's; null where the column is missing. */
    fun formatters(series: DataGroup): SeriesFormatters = SeriesFormatters(
        metadata.columns.getOrNull(metadata.xColumnIndex)?.formatBase(),
        metadata.yColumnAt(groupSeriesIndex(series), groupSeriesOffset(series))?.formatBase(),
    )

    fun applySeriesData(data: DataSet2?) {
        dataSet = data
    }
}
