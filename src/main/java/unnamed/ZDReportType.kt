package unnamed

/**
 * The report type family (descriptor "…report.modals.ZDReportType", discriminator "dashboardReportType") under the name
 * SerializerSupplier gives it: [ChartTypeClass], which every report type object of the tree extends.
 */
typealias ZDReportType = ChartTypeClass

/**
 * Its chart branch ("ZDReportType.Chart", SerializerSupplier kind 19). The tree has no separate chart level: the chart
 * singletons (AreaType … StackedBarType) extend [ChartTypeClass] directly.
 */
typealias ZDReportTypeChart = ChartTypeClass
