package unnamed

/**
 * What every report request of one screen carries besides the report's ids: the dashboard-config
 * params ([dcParams], JSON text per key) and whether the server applies the report's default user
 * filters when the request carries no filters of its own.
 */
data class ReportRequestConfig(
    val dcParams: Map<String, String>? = null,
    val applyDefaultUserFilter: Boolean = true,
)
