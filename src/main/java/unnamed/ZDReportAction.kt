package unnamed

/** A report action (load, refresh, drill, a pivot or table event: [ChartAction]) under the name the report screen's
 * view model and drill handler use. */
typealias ZDReportAction = ChartAction
