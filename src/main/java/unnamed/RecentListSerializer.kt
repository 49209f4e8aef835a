package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.longOrNull

/**
 * Reads the recent queries of the Ask Zia queries answer (JSON only): each entry, an array or an object, becomes the
 * list of its values (strings, numbers, booleans, null; nested arrays/objects stay JsonElements). Writes them back
 * as arrays.
 */
object RecentListSerializer : KSerializer<List<List<Any?>>> {
    private val elements = ListSerializer(JsonElement.serializer())

    override val descriptor: SerialDescriptor = elements.descriptor

    override fun deserialize(decoder: Decoder): List<List<Any?>> {
        val json = (decoder as JsonDecoder).decodeJsonElement()
        if (json !is JsonArray) return emptyList()
        return json.map { entry ->
            when (entry) {
                is JsonArray -> entry.map { value(it) }
                is JsonObject -> entry.values.map { value(it) }
                else -> listOf(value(entry))
            }
        }
    }

    override fun serialize(encoder: Encoder, value: List<List<Any?>>) {
        val array = JsonArray(value.map { row -> JsonArray(row.map { element(it) }) })
        (encoder as JsonEncoder).encodeJsonElement(array)
    }

    private fun value(element: JsonElement): Any? = when {
        element is JsonNull -> null
        element is JsonPrimitive && element.isString -> element.content
        element is JsonPrimitive -> element.booleanOrNull ?: element.longOrNull ?: element.doubleOrNull ?: element.content
        else -> element
    }

    private fun element(value: Any?): JsonElement = when (value) {
        null -> JsonNull
        is JsonElement -> value
        is String -> JsonPrimitive(value)
        is Number -> JsonPrimitive(value)
        is Boolean -> JsonPrimitive(value)
        else -> JsonPrimitive(value.toString())
    }
}
