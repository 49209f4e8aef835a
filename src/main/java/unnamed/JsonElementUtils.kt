/*
 * Wraps kotlinx.serialization's JsonPrimitive constructors and element accessors in many static
 * names, so that Java and Kotlin callers can build and read JSON values without the library's
 * extension syntax. Builders that take the same input type give the same result whatever their
 * name. Likewise, every reader name for one kind of element behaves the same.
 */
package unnamed

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.int
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * kotlinx.serialization's JSON element helpers, under the names the callers use: building a
 * [JsonPrimitive] from a string, number or boolean, and reading an element as a primitive, object
 * or array (which fails with [IllegalArgumentException] when the element is of another kind).
 */
object JsonElementUtils {
    /**
     * A null string gives JsonNull rather than a string primitive. A non-null string becomes a
     * quoted string literal, so "5" stays text and is not read as a number.
     */
    @JvmStatic
    fun primitive(value: String?): JsonPrimitive = JsonPrimitive(value)

    /**
     * Null gives JsonNull here as well; a number becomes an unquoted literal, so 2.5 prints as
     * 2.5.
     */
    @JvmStatic
    fun primitive(value: Number?): JsonPrimitive = JsonPrimitive(value)

    @JvmStatic
    fun primitive(value: Boolean?): JsonPrimitive = JsonPrimitive(value)

    @JvmStatic
    fun stringPrimitive(value: String?): JsonPrimitive = JsonPrimitive(value)

    @JvmStatic
    fun jsonString(value: String?): JsonPrimitive = JsonPrimitive(value)

    @JvmStatic
    fun fromString(value: String?): JsonPrimitive = JsonPrimitive(value)

    @JvmStatic
    fun ofString(value: String?): JsonPrimitive = JsonPrimitive(value)

    @JvmStatic
    fun primitiveOf(value: String?): JsonPrimitive = JsonPrimitive(value)

    @JvmStatic
    fun jsonPrimitive(value: String?): JsonPrimitive = JsonPrimitive(value)

    @JvmStatic
    fun numberPrimitive(value: Number?): JsonPrimitive = JsonPrimitive(value)

    @JvmStatic
    fun ofNumber(value: Number?): JsonPrimitive = JsonPrimitive(value)

    @JvmStatic
    fun fromNumber(value: Number?): JsonPrimitive = JsonPrimitive(value)

    /**
     * The Long is boxed to a Number, so 42L becomes the unquoted literal 42, not a string.
     */
    @JvmStatic
    fun fromLong(value: Long): JsonPrimitive = JsonPrimitive(value)

    @JvmStatic
    fun booleanPrimitive(value: Boolean?): JsonPrimitive = JsonPrimitive(value)

    @JvmStatic
    fun jsonBoolean(value: Boolean?): JsonPrimitive = JsonPrimitive(value)

    @JvmStatic
    fun fromBoolean(value: Boolean?): JsonPrimitive = JsonPrimitive(value)

    @JvmStatic
    fun ofBoolean(value: Boolean?): JsonPrimitive = JsonPrimitive(value)

    /**
     * JsonNull counts as a primitive, so a null element passes; only objects and arrays fail.
     */
    @JvmStatic
    fun jsonPrimitive(element: JsonElement): JsonPrimitive = element.jsonPrimitive

    @JvmStatic
    fun jsonPrimitiveOf(element: JsonElement): JsonPrimitive = element.jsonPrimitive

    @JvmStatic
    fun asJsonPrimitive(element: JsonElement): JsonPrimitive = element.jsonPrimitive

    @JvmStatic
    fun getJsonPrimitive(element: JsonElement): JsonPrimitive = element.jsonPrimitive

    @JvmStatic
    fun toJsonPrimitive(element: JsonElement): JsonPrimitive = element.jsonPrimitive

    @JvmStatic
    fun getPrimitive(element: JsonElement): JsonPrimitive = element.jsonPrimitive

    /**
     * JsonNull is not an object, so a null field throws just as an array would.
     */
    @JvmStatic
    fun jsonObject(element: JsonElement): JsonObject = element.jsonObject

    @JvmStatic
    fun jsonObjectOf(element: JsonElement): JsonObject = element.jsonObject

    @JvmStatic
    fun asJsonObject(element: JsonElement): JsonObject = element.jsonObject

    @JvmStatic
    fun getJsonObject(element: JsonElement): JsonObject = element.jsonObject

    @JvmStatic
    fun toJsonObject(element: JsonElement): JsonObject = element.jsonObject

    @JvmStatic
    fun jsonArray(element: JsonElement): JsonArray = element.jsonArray

    @JvmStatic
    fun jsonArrayOf(element: JsonElement): JsonArray = element.jsonArray

    @JvmStatic
    fun asJsonArray(element: JsonElement): JsonArray = element.jsonArray

    @JvmStatic
    fun toJsonArray(element: JsonElement): JsonArray = element.jsonArray

    /**
     * Returns null when the content is not an integer or lies outside Int range: "7" gives 7,
     * while "3.5" and "3000000000" give null.
     */
    @JvmStatic
    fun intOrNull(primitive: JsonPrimitive): Int? = primitive.intOrNull

    /**
     * Throws NumberFormatException for the same inputs that intOrNull turns into null, such as
     * "3.5".
     */
    @JvmStatic
    fun toInt(primitive: JsonPrimitive): Int = primitive.int
}
