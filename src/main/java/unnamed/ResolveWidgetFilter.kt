/*
 * Resolves the selection a filter widget shows. Widgets missing any of the four keys, or for which
 * filterRequestOf gives no request, come back unchanged inside ApiSuccess.
 */
package unnamed

suspend fun resolveWidgetFilter(
    widget: FilterWidget,
    fetchFilter: suspend (String, String, String, String?, FilterWidget) -> ApiResult,
): ApiResult {
    val keys = widget.definition.keys
    if (keys.workspaceId == null || keys.viewId == null || keys.tableId == null || keys.columnId == null) {
        return ApiSuccess(widget)
    }
    // Range widgets skip the fetch and reuse their stored selected values.
    if (widget.viewType is RangeViewType) {
        return ApiSuccess(withFilterSelection(widget, FilterSelection(widget.filter.selectedValues)))
    }
    val request = filterRequestOf(widget) ?: return ApiSuccess(widget)
    // Only a success's data is parsed, and it is read as a String; failures pass through, and
    // ApiUnit becomes filterApiError().
    return when (val result = fetchFilter(request.scopeId, request.columnId, request.criteria, null, widget)) {
        is ApiSuccess -> ApiSuccess(withFilterSelection(widget, parseFilterSelection(result.data as String)))
        is ApiFailure -> result
        ApiUnit -> filterApiError()
    }
}
