/*
 * A flow collector whose behaviour is chosen by mode. In mode 0 each value is a flag. When the
 * flag is true and the animation controller is running, the zoom category's resolved and base
 * values are pushed into the view state; otherwise the controller is cancelled. In any other mode,
 * each LoadResult is filtered for the selected home tab and the outcome is emitted to the
 * downstream collector.
 */
package unnamed

class TabFilterCollector(val primary: Any, val secondary: Any, val config: Any, val extra: Any, val mode: Int) : FlowCollector3 {
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                val isImported = value as Boolean
                val sourceType = config as ZoomCategory
                val sortType = primary as AnimationController
                if (isImported && sortType.isRunning()) {
                    ZooDataAccessor.update(
                        secondary as ViewStateHolder2,
                        sortType,
                        sourceType.resolvedValue(),
                        extra as ZoomOptions,
                        sourceType.baseValue
                    )
                } else {
                    ZooDataAccessor.cancel(sortType)
                }
            }
            else -> {
                val ui = secondary as HomeFilterState
                val chrome = config as HomeChromeState
                val downstream = primary as FlowCollector3
                val result = value as LoadResult
                // A failed result whose data is not a list is treated as an empty list, so
                // filtering still runs.
                val items: List<*> = when (result) {
                    is LoadedResult -> result.data as List<*>
                    is FailedResult -> result.data as? List<*> ?: emptyList<Any>()
                    is EmptyResult -> emptyList<Any>()
                }
                val filtered = TabFilters.applyFilters(chrome, extra as String, items)
                val tab = chrome.tab
                // A stored failure for the selected tab takes precedence over a fresh result
                val fallback = ui.overrideResult ?: when (tab) {
                    // WORKSPACES and ASKZIA share the workspace state.
                    HomeTab.WORKSPACES, HomeTab.ASKZIA -> ui.workspacesResult
                    HomeTab.DASHBOARDS -> ui.dashboardsResult
                    HomeTab.FAVOURITES -> ui.favouritesResult
                }
                // An incoming failure wins and keeps its error and details with the filtered data.
                // Next comes a stored failure, then loaded data if the result isn't empty and the
                // tab has loaded. For example, a LoadedResult on DASHBOARDS with no stored failure
                // and dashboardsLoaded false becomes EmptyResult.
                val next: LoadResult = if (result is FailedResult) {
                    FailedResult(result.error, filtered, result.details)
                } else if (fallback != null) {
                    FailedResult.withData(fallback, filtered)
                } else if (result !is EmptyResult && when (tab) {
                        HomeTab.WORKSPACES, HomeTab.ASKZIA -> ui.workspacesLoaded
                        HomeTab.DASHBOARDS -> ui.dashboardsLoaded
                        HomeTab.FAVOURITES -> ui.favouritesLoaded
                    }
                ) {
                    LoadedResult(filtered)
                } else {
                    EmptyResult
                }
                downstream.emit(next)
            }
        }
    }
}
