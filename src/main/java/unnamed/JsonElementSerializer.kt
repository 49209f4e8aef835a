package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonElement

/**
 * The JsonElement serializer of kotlinx.serialization (`JsonElement.serializer()`), under the name
 * the serializers here use for it; the library keeps its own JsonElementSerializer object internal.
 */
object JsonElementSerializer : KSerializer<JsonElement> by JsonElement.serializer()
