package unnamed

/**
 * An Ask Zia chart entry whose report data loads after it is shown: ReportDataHandler (its report state starts as ApiUnit,
 * its detail state is the chart's saved state, loadReport publishes the fetched data), under the name the chat view
 * model and its load task use.
 */
typealias TitledChartItemPlaceholder = ReportDataHandler
