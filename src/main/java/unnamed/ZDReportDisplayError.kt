package unnamed

import kotlinx.serialization.Serializable

/**
 * The error a report screen shows in place of its data: the message, an optional error code, and whether the screen
 * offers a retry (true unless the error says otherwise; ReportDisplayErrorSerializer writes the flag only when false).
 */
@Serializable
data class ZDReportDisplayError(
    val message: String,
    val code: String? = null,
    val isRetryable: Boolean = true,
)
