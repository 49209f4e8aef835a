package unnamed

/**
 * One row of DashboardUtils2's ListPopupMenu: the [title] it shows and hands to onItemClick with its [value]. Plain holder with
 * exactly the members read.
 */
class ListPopupItemsModel(val title: String, val value: Any?)
