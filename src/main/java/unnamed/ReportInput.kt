package unnamed

/**
 * A fetched report as AnalyticsReportsApi returns it: the prepared view ([reportInput], from the
 * response's view list) and the report's meta read from the same response.
 */
data class ReportInput(
    val reportInput: ReportPayload,
    val meta: ErrorMeta?,
)
