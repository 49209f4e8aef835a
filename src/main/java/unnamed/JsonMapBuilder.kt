package unnamed

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

/**
 * Collects the members of a JSON object in insertion order (as kotlinx's JsonObjectBuilder does, whose constructor is
 * not public): [put] adds or replaces a member and returns the member it replaced, [build] makes the JsonObject.
 */
class JsonMapBuilder {
    private val content = LinkedHashMap<String, JsonElement>()

    fun put(key: String, element: JsonElement): JsonElement? = content.put(key, element)

    fun build(): JsonObject = JsonObject(content)
}
