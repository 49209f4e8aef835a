package unnamed

/** A filter widget shown as a chart, of [chartType] (filterLimitOf). Plain holder with exactly the member read. */
class ChartViewType(val chartType: ChartType)
