package unnamed

/** The chart's message (raw HTML and its plain text) under the name the prepared chart input uses. */
typealias ChartMessage = ZDChartMessage
