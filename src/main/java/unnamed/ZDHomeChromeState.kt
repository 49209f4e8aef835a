/*
 * Holds the home screen's state and uses the selected tab to pick which sort options to offer and
 * which one is active.
 */
package unnamed

data class ZDHomeChromeState(
    val selectedTab: HomeSection,
    val selectedOrg: Organization?,
    val isSearchToggled: Boolean,
    val searchQuery: String,
    val isTagsOnlyEnabled: Boolean,
    val favouritesOnly: Boolean,
    val selectedFilter: AccessFilter,
    val availableFilters: List<AccessFilter>,
    val workspacesSortOption: SortOption,
    val dashboardsSortOption: SortOption,
    val isRefreshing: Boolean,
    val operationInProgress: Boolean,
    val supportedFeatures: SupportedFeatures,
    val availableTabs: List<HomeSection>
) {
    fun getTabFilters(): List<SortOption> {
        return when (selectedTab) {
            // Favourites and ASKZIA return an empty list, so no sort choices are offered there.
            HomeSection.FAVOURITES -> emptyList()
            HomeSection.WORKSPACES -> SortOption.entries
            HomeSection.DASHBOARDS -> SortOption.entries.filter {
                it != SortOption.CREATED_ON_ASC && it != SortOption.CREATED_ON_DESC
            }
            HomeSection.ASKZIA -> emptyList()
        }
    }

    fun getDefaultSortOption(): SortOption {
        return when (selectedTab) {
            HomeSection.FAVOURITES -> SortOption.RECENTLY_ACCESSED_DESC
            HomeSection.WORKSPACES -> workspacesSortOption
            HomeSection.DASHBOARDS -> dashboardsSortOption
            // ASKZIA reuses the workspaces sort option, while favourites always sort by most
            // recently accessed.
            HomeSection.ASKZIA -> workspacesSortOption
        }
    }

    /**
     * True once search is toggled, even with an empty query, or while a query remains after the
     * toggle is off.
     */
    fun isFiltering(): Boolean = isSearchToggled || searchQuery.isNotEmpty()
}
