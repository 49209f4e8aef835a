package unnamed

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

/**
 * A dashboard's properties as the dashboard detail carries them (serial name
 * ZDDashboardPropertiesResponse): its settings object, empty when the response leaves it out.
 */
@Serializable(with = DashboardPropertiesResponseSerializer::class)
data class DashboardProperties2(
    val settings: JsonObject? = JsonObject(emptyMap()),
) {
    /** The settings by name; none when the settings are null. */
    val properties: Map<String, JsonElement> get() = settings ?: emptyMap()
}
