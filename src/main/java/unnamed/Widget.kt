/*
 * Serializable report payload carrying one prepared widget input.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class Widget(
    val input: PreparedWidgetInput) : ReportPayload()
