package unnamed

/** A pull-to-refresh of the loaded dashboard, sent to its producer ([DashboardApi.refresh]). */
data object RefreshRequest
