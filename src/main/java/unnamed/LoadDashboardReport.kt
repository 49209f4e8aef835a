package unnamed

/** Loads a dashboard card's report: [target] names the report, its workspace and organisation, the dashboard and config id. */
data class LoadDashboardReport(val target: ReportTarget) : ChartAction()
