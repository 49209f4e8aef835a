package unnamed

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.longOrNull

@Serializable(with = JsonElementWrapperSerializer::class)
class JsonElementWrapper(val element: JsonElement) {
    /**
     * Null for objects, arrays and non-numeric content. A quoted number such as "3.5" also yields
     * 3.5.
     */
    fun asDouble(): Double? =
        (element as? JsonPrimitive)?.doubleOrNull

    /**
     * The number the element holds: a whole number as a Long, any other as a Double. Null for
     * objects, arrays, JsonNull and non-numeric content; a quoted number also counts.
     */
    fun asNumber(): Number? {
        val primitive = element as? JsonPrimitive ?: return null
        if (primitive is JsonNull) return null
        return primitive.longOrNull ?: primitive.doubleOrNull
    }

    /**
     * Null for non-primitives and for JsonNull.
     */
    fun asString() = (element as? JsonPrimitive)?.contentOrNull

    /**
     * Null unless the element is a JSON object. Each value is wrapped again.
     */
    fun asMap(): Map<String, JsonElementWrapper>? = (element as? JsonObject)?.entries?.associate {
        it.key to JsonElementWrapper(it.value)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is JsonElementWrapper && element == other.element
    }

    override fun hashCode(): Int = element.hashCode()

    override fun toString(): String {
        return element.toString()
    }

    companion object {
        val NULL = JsonElementWrapper(JsonNull)

        /** No value ([NULL]), under the name the chart series use for a field that is absent. */
        val Empty: JsonElementWrapper get() = NULL

        /** The number [value] as a JSON value. */
        fun fromDouble(value: Double): JsonElementWrapper = JsonElementWrapper(JsonPrimitive(value))
    }
}
