package unnamed

/**
 * The scope a dashboard's filter values are kept under (the keys of [ZDDashboardFilterStore.scopeStates] and of the
 * dashboard view model's value jobs): the whole dashboard (GlobalKey(dashboardId)), one tab
 * (TabScopedKey(tabId, dashboardId)), or the selected tab of a view (SelectedTabKey(viewId, scopeId, dashboardId,
 * selectedTabId)). Keys are compared by value.
 */
sealed interface ValueKey
