package unnamed

import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull

/** The member [key] when it is a JSON object; null when absent or of another kind. */
fun JsonObject.jsonObject(key: String): JsonObject? = this[key] as? JsonObject

/** The member [key]'s text when it is a JSON primitive (a string, number or boolean); null when absent, JSON null or not a primitive. */
fun JsonObject.jsonString(key: String): String? =
    (this[key] as? JsonPrimitive)?.takeUnless { it is JsonNull }?.content

/** The member [key] as a boolean (true/false, quoted or not); null when absent or not a boolean. */
fun JsonObject.jsonBoolean(key: String): Boolean? = (this[key] as? JsonPrimitive)?.booleanOrNull
