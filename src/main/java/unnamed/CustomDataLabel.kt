/*
 * Serializable label with optional date, type and percent strings, each null when absent from the
 * input.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CustomDataLabel(
    @SerialName("date") val date: String? = null,
    @SerialName("type") val type: String? = null,
    @SerialName("percent") val percent: String? = null
)
