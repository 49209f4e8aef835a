package unnamed

/**
 * One cell of a cause-and-effect period's metrics table as PeriodChartData.buildMetricRows builds it (plain holder): the
 * cell's [text] and whether it is a key driver marked bold ([bold], the driver object's "bold" flag).
 */
internal class MetricCell(val text: String, val bold: Boolean)
