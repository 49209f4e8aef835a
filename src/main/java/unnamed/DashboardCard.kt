package unnamed

/**
 * One tab of the dashboard screen, or the whole dashboard when it has no tabs, as [DashboardCards] builds it: its [id],
 * [name] and cards ([reports]: a report or content card per item of its web layout).
 */
data class DashboardCard(val id: String, val name: String, val reports: List<KeyedValue>) {
    /** The id under the name the view state's tab lookup reads it by. */
    val tabId: String
        get() = id
}
