/*
 * Immutable view state holding the selected tab id and the list of filters. It hand-writes the
 * copy, equality, hash and string form a data class would generate.
 */
package unnamed

class DashboardFilterViewState(
    selectedTabId: String? = null,
    filters: List<FilterBase> = emptyList()
) {
    val selectedTabId: String? = selectedTabId
    val filters: List<FilterBase> = filters

    /**
     * Omitted arguments keep the current values, and the same list reference is passed on rather
     * than a new list.
     */
    fun copy(selectedTabId: String? = this.selectedTabId, filters: List<FilterBase> = this.filters) =
        DashboardFilterViewState(selectedTabId, filters)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DashboardFilterViewState) return false

        if (selectedTabId != other.selectedTabId) return false
        if (filters != other.filters) return false

        return true
    }

    override fun hashCode(): Int {
        // A null tab id contributes 0, so two states with no tab and equal filters hash alike.
        var result = selectedTabId?.hashCode() ?: 0
        result = 31 * result + filters.hashCode()
        return result
    }

    override fun toString(): String {
        // The printed prefix is ZDDashboardFilterViewState, not the class name.
        return "ZDDashboardFilterViewState(selectedTabId=$selectedTabId, filters=$filters)"
    }
}
