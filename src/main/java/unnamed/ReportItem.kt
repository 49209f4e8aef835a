package unnamed

/**
 * A tab's entry in a tabbed dashboard's tab row ([TabModel.item]): its position in the row, the
 * tab's id and name, and the key the tab's layout is stored under (buildDashboard).
 */
data class ReportItem(val index: Int, val id: String, val title: String, val key: String)
