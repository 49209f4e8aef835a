package unnamed

/**
 * The highlighter of one bar-like chart type (BAR, BAR_RANGE, BOXPLOT, WATERFALL: CaseLambda adds one per type to the
 * chart's interaction handlers). It finds the touched category as ChartHighlighter2 does; [chartType] tells the
 * handlers' preferred-series rule (ChartEventBus.addEntry) which bar kind it serves.
 */
class BarHighlighter(model: PlotBase, @JvmField val chartType: ChartType) : ChartHighlighter2(model)
