/*
 * Immutable state of filter placements, a loading flag and an optional failure. The defaults give
 * an empty, idle, error-free state.
 */
package unnamed

data class DashboardFilterScopeState(
    val placements: List<FilterBinding> = emptyList(),
    val isLoading: Boolean = false,
    val error: ApiFailure? = null
) {
    override fun toString(): String =
        "ZDDashboardFilterScopeState(placements=" + placements + ", isLoading=" + isLoading + ", error=" + error + ")"
}
