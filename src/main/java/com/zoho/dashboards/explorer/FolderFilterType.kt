/*
 * Names the three kinds of explorer content, with helpers that test whether a filter is selected
 * or enabled.
 */
package com.zoho.dashboards.explorer

enum class FolderFilterType {
 Folders,
 Dashboards,
 Reports;

 companion object {
  fun isSelected(
   selectedFilter: List<FolderFilterType>,
   currentFilter: FolderFilterType
  ) = selectedFilter.contains(currentFilter)
  fun isEnabled(
   selectedFilters: FolderFilterType,
   subFolderItemsCount: Int,
   dashboardsItemsCount: Int
  ) = when (selectedFilters) {
   Folders -> subFolderItemsCount > 0
   Dashboards -> dashboardsItemsCount > 0
   // Reports is never enabled here, whatever the counts.
   Reports -> false
  }
 }
}
