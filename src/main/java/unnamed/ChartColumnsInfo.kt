package unnamed

/** [AskZiaChartColumns] under the name ZDAskZiaChartViewInto uses. */
typealias ChartColumnsInfo = AskZiaChartColumns
