package unnamed

public class DashboardViewState(
    public val dashboardId: String,
    public val meta: ReportMeta,
    public val selectedTabId: String?,
    public val tabs: List<DashboardCard>,
) {
    /** The tabs under the name the dashboard producer reads them by. */
    public val cards: List<DashboardCard>
        get() = tabs

    /** The dashboard's meta under the name the dashboard producer reads it by. */
    public val info: ReportMeta
        get() = meta

    /** The tab the screen shows: the selected one, else the first; null when there is none. */
    public fun dashboard(): DashboardCard? = if (tabs.isEmpty()) null else findSelectedTab()

    /**
     * Returns the first tab whose id equals selectedTabId, otherwise the first tab in the list.
     */
    public fun findSelectedTab(): DashboardCard {
        val act_GenericDocumentAction = this.tabs
        val match = act_GenericDocumentAction.firstOrNull { item -> item.tabId == selectedTabId }

        return match ?: ListUtils.first(act_GenericDocumentAction) as DashboardCard
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DashboardViewState) return false
        return dashboardId == other.dashboardId &&
               meta == other.meta &&
               selectedTabId == other.selectedTabId &&
               tabs == other.tabs
    }

    /**
     * Combines the four fields equals compares, each step multiplied by 31; a null selectedTabId
     * contributes 0.
     */
    override fun hashCode(): Int {
        val size_words = dashboardId.hashCode() * 31 + meta.hashCode()
        val mapElement = size_words * 31 + (selectedTabId?.hashCode() ?: 0)

        return mapElement * 31 + tabs.hashCode()
    }

    override fun toString(): String {
        val dashboardId = this.dashboardId
        val meta = this.meta

        val selectedTabId = this.selectedTabId

        return "ZDDashboardViewState(dashboardId=" + dashboardId + ", meta=" + meta + ", selectedTabId=" + selectedTabId + ", tabs=" + this.tabs + ")"
    }
}
