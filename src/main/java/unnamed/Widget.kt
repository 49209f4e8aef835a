package unnamed

import kotlinx.serialization.Serializable as Serializable2

/**
 * A report payload that carries exactly one prepared widget input.
 */
@Serializable2
data class Widget(
    val input: PreparedWidgetInput) : ReportPayload()
