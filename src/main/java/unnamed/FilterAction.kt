package unnamed

/** Sort the trash page's items by [filter] (the sort menu's choice). */
data class FilterAction(val filter: SortOption) : TrashAction()
