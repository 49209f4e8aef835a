package unnamed

/**
 * A loaded dashboard: a plain one ([DocumentState]) or a tabbed one ([Tabbed]). [loadError] is the
 * failure of the last refresh when the dashboard was served from the cache, else null.
 */
sealed class DashboardResponse {
    abstract val loadError: ApiFailure?
}
