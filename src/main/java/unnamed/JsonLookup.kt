package unnamed

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/** Lookups in a JSON object that give null when the key is missing or holds another kind of value. */
object JsonLookup {
    /** The object under [key]. */
    @JvmStatic
    fun getObject(json: JsonObject, key: String): JsonObject? = json[key] as? JsonObject

    /** The text of the value under [key]; a JSON null gives null. */
    @JvmStatic
    fun getString(json: JsonObject, key: String): String? {
        val value = json[key] as? JsonPrimitive ?: return null
        return if (value is kotlinx.serialization.json.JsonNull) null else value.content
    }
}
