package unnamed

/**
 * Request to view the underlying data of a report.
 */
data class ViewUnderlyingRequested(
    val reportId: String,
    val configId: String,
    val payloadJson: String,
) : AbstractLocationSource()
