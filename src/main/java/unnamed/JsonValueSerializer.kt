package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonObject

/**
 * kotlinx.serialization's serializer of a JSON object ([JsonObject.serializer]), as an object that
 * the serializers here (Kotlin and Java, through INSTANCE) name directly.
 */
object JsonValueSerializer : KSerializer<JsonObject> by JsonObject.serializer()
