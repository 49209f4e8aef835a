package unnamed

/**
 * The base of a chart type's series options (ChartLayout.options' values: BarStyle, PieStyle, GaugeStyle ...),
 * under the name ChartConfigParser.buildSeries types them by.
 */
typealias AxisSeriesBase = AbstractStyleState
