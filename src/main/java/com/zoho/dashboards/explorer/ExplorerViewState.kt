/*
 * Holds the Compose-observable state of a folder explorer screen: search mode and text, the filter
 * choices, three source lists (sub-folders, dashboards, reports) and the combined visible list.
 * prepareItems builds items from the source lists according to selectedFilter, sorts each list by
 * moreViewState's current sort option, and then narrows the result by searchText while search is
 * on. viewsFolderNameMap is derived from items and subFoldersItems, so it recomputes whenever
 * either changes. Setting a source list or the search text does not rebuild items; that happens
 * only when prepareItems or loadFilteredItems runs, and the filter choices follow search mode only
 * when updateFilterList runs.
 */
package com.zoho.dashboards.explorer

import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import com.zoho.dashboards.R
import com.zoho.dashboards.askZia.ZDSearchState
import com.zoho.dashboards.common.AppDelegate
import com.zoho.dashboards.common.ListDataModal
import com.zoho.dashboards.common.ListDataType
import com.zoho.dashboards.components.selectionFilter.SelectionFilterType
import com.zoho.dashboards.components.selectionFilter.ViewType
import com.zoho.dashboards.components.selectionFilter.ZDSelectionFilterUtil
import com.zoho.dashboards.components.zdGlobalMore.MoreOptionUtils
import com.zoho.dashboards.components.zdGlobalMore.SortOptionList
import com.zoho.dashboards.components.zdGlobalMore.ZDGlobalMoreViewState
import com.zoho.zdcore.workspaceview.datamodals.FolderModal

class ExplorerViewState(
 var folders: Map<String, FolderModal>,
 val currentFolderId: Long,
 val moreViewState: ZDGlobalMoreViewState
): ZDSearchState {


 private val isSearchEnableState = mutableStateOf(false)
 var isSearchEnable: Boolean
  get() = isSearchEnableState.value
  set(state){
   isSearchEnableState.value = state
  }
 private val searchTextState = mutableStateOf("")
 override var searchText: String
  get() = searchTextState.value
  set(text){
   searchTextState.value = text
  }
 override var enableEarlyFocus: Boolean = true
 override var valueChange: ((value: String) -> Unit) = {
  searchText = it
 }

 /**
  * Calling getCurrentFolder here works because it reads only constructor properties, which are set
  * before this initializer runs.
  */
 private val selectionFilterTypeListState = mutableStateOf(
  ZDSelectionFilterUtil.getSelectionFilterTypesForView(
  ViewType.FolderView,
  false,
  getCurrentFolder().isSubFolderModal()
 ))
 var selectionFilterTypeList: List<SelectionFilterType>
  get() = selectionFilterTypeListState.value
  set(filterList) {
   selectionFilterTypeListState.value = filterList
  }

 private val selectedFilterState = mutableStateOf(SelectionFilterType.All)
 var selectedFilter: SelectionFilterType
  get() = selectedFilterState.value
  set(filter) {
   selectedFilterState.value = filter
  }

 private val dashboardsItemsState = mutableStateOf(emptyList<ListDataModal>())
 var dashboardsItems: List<ListDataModal>
  get() = dashboardsItemsState.value
  set(list) {
   dashboardsItemsState.value = list
  }
 private val subFoldersItemsState = mutableStateOf(emptyList<ListDataModal>())
 var subFoldersItems: List<ListDataModal>
  get() = subFoldersItemsState.value
  set(list) {
   subFoldersItemsState.value = list
  }
 private val reportItemsState = mutableStateOf(emptyList<ListDataModal>())
 var reportItems: List<ListDataModal>
  get() = reportItemsState.value
  set(list) {
   reportItemsState.value = list
  }

 private val itemsState = mutableStateOf(emptyList<ListDataModal>())
 var items: List<ListDataModal>
  get() = itemsState.value
  set(list) {
   itemsState.value = list
  }

 // Maps the folder id of each listed view to the name of the matching sub-folder
 private val viewsFolderNameMapState = derivedStateOf {
  // Any item that is not a dashboard, including folder entries, reads its folder id from
  // reportModal; a null id becomes 0 and only matches a sub-folder whose id is also 0.
  items.flatMap { listDataModal ->
   val id = when (listDataModal.type) {
    ListDataType.Dashboard -> listDataModal.dashboardModal?.dashboardEntity?.folderId
    else -> listDataModal.reportModal?.reportEntity?.folderId
   } ?: 0L

   // For example, a dashboard in folder 42 plus a sub-folder item with id 42 named Sales gives
   // "42" to "Sales"; toMap keeps one entry per id.
   subFoldersItems.filter { it.id == id }.map { id.toString() to it.name }
  }.toMap()
 }

 val viewsFolderNameMap: Map<String, String>
  get() = viewsFolderNameMapState.value


 /**
  * A non-positive id builds a folder named with the my_reports_folder_name string, or an empty
  * name when there is no AppDelegate instance; an id missing from folders yields a FolderModal
  * holding only that id.
  */
 fun getCurrentFolder(): FolderModal {
  return if (currentFolderId <= 0) {
   FolderModal(
    currentFolderId.toString(),
    AppDelegate.getInstance()?.getString(R.string.my_reports_folder_name) ?: ""
   )
  } else {
   folders.getOrDefault(
    currentFolderId.toString(),
    FolderModal(currentFolderId.toString())
   )
  }
 }

  /**
   * Picks the search variant of the view while search is on, so the available filters can differ
   * between browsing and searching.
   */
  fun updateFilterList() {
  val viewType = if (isSearchEnable) ViewType.FolderSearchView else ViewType.FolderView
  selectionFilterTypeList = ZDSelectionFilterUtil.getSelectionFilterTypesForView(
    viewType,
    false,
    getCurrentFolder().isSubFolderModal()
  )
 }

 /**
  * Unlike FolderFilterType.isEnabled, this enables Reports whenever reportItems is non-empty.
  */
 fun isEnabled(selectedFilters: FolderFilterType) = when (selectedFilters) {
  FolderFilterType.Folders -> subFoldersItems.isNotEmpty()
  FolderFilterType.Dashboards -> dashboardsItems.isNotEmpty()
  FolderFilterType.Reports -> reportItems.isNotEmpty()
 }

 fun loadFilteredItems(clickedFilter: SelectionFilterType) {
  // The filter must be set first because prepareItems reads selectedFilter.
  selectedFilter = clickedFilter
  prepareItems()
 }


 /**
  * Case-insensitive substring match on name, creator or sharer, keeping the existing order; for
  * example "sal" keeps an item named "Sales Q1".
  */
 private fun loadSearchData(searchText: String): List<ListDataModal> {

  if(searchText.isEmpty()) {
   return items
  }
  var searchList = listOf<ListDataModal>()
  items.forEach {
   if (it.name.lowercase().contains(searchText.lowercase()) || it.createdBy.lowercase().contains(searchText.lowercase()) || it.sharedBy.lowercase().contains(searchText.lowercase())) {
    searchList = searchList.plus(it)
   }
  }
  return searchList
 }

 fun prepareItems(closeView: () -> Unit = {}) {
  items = emptyList()
  when (selectedFilter) {
   SelectionFilterType.Folders -> {
    items = MoreOptionUtils.sortItems(subFoldersItems,moreViewState.currentSortOption.value as SortOptionList)
   }

   SelectionFilterType.Dashboards -> {
    items = MoreOptionUtils.sortItems(dashboardsItems,moreViewState.currentSortOption.value as SortOptionList)
   }

   SelectionFilterType.Reports -> {
    items = MoreOptionUtils.sortItems(reportItems,moreViewState.currentSortOption.value as SortOptionList)
   }

   else -> {
    items = MoreOptionUtils.sortItems(subFoldersItems,moreViewState.currentSortOption.value as SortOptionList)
     .plus(
      MoreOptionUtils.sortItems(dashboardsItems,moreViewState.currentSortOption.value as SortOptionList)
     )
     .plus(
     MoreOptionUtils.sortItems(reportItems,moreViewState.currentSortOption.value as SortOptionList)
    )
   }
  }
  // Search runs on the already filtered and sorted list.
  if (isSearchEnable) {
   items = loadSearchData(searchText)
  }
  // closeView depends only on the three source lists, not on the filter or the search result, and
  // does nothing by default.
  if (subFoldersItems.isEmpty() && dashboardsItems.isEmpty() && reportItems.isEmpty()) {
   closeView()
  }
 }

}
