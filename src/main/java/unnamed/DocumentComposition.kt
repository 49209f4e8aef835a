package unnamed

/**
 * The layout of a dashboard, or of one tab of a tabbed dashboard ([DocumentState.composition], [TabModel.composition]),
 * as buildDashboard makes it: the [id] it is stored under (the dashboard's id, or the tab's), its parsed web [layout] and
 * the grid [items] of its reports, each report under the key it is placed and loaded with.
 */
data class DocumentComposition(
    val id: String,
    val layout: WebLayout,
    val items: List<Pair<ReportKey, ZDReportEntry>>,
)
