/*
 * Serializable settings holder: four nullable string fields default to null, and additional
 * settings stay raw JSON elements that default to empty.
 */
package unnamed

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class SettingsConfig(
    val hideRowNumber: String? = null,
    val columnWidth: String? = null,
    val subTotalLabel: String? = null,
    val visualAdditionalSettings: List<JsonElement> = emptyList(),
    val sparklineCellHeight: String? = null
)
