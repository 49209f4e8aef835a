package unnamed

/** The prepared chart input a report is drawn from: [ZDPreparedChartInput] under the name the chart mapper uses. */
typealias ChartInput = ZDPreparedChartInput
