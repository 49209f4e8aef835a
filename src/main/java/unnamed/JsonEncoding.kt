package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonElement

abstract class JsonEncoding {
    companion object {
        @JvmStatic
        internal fun <T> toJsonElement(json: JsonCodec, value : T, serializer : KSerializer<T>) : JsonElement {
            lateinit var result : JsonElement
            // The encoder hands over the finished tree through this callback.
            val encoder = JsonTreeEncoder(json){ result = it }
            encoder.encodeSerializableValue(serializer, value)
            // If encoding never calls back, reading the lateinit result throws.
            return result
        }
    }
}
