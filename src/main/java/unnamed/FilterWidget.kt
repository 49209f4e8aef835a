package unnamed

/**
 * A dashboard filter widget as ZdComponents' filter loaders read it (resolveWidgetFilter, loadFilterValues, filterLimitOf): the
 * ids its values are fetched by, its view type ([RangeViewType], [ChartViewType] or another) and its current selection. Plain
 * holder with exactly the members read.
 */
data class FilterWidget(
    val definition: Definition,
    val viewType: Any?,
    val filter: FilterSelection,
) {
    class Definition(val keys: Keys)

    class Keys(val workspaceId: String?, val viewId: String?, val tableId: String?, val columnId: String?)
}
