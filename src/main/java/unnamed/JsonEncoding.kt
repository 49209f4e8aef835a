package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonElement

abstract class JsonEncoding {
    companion object {
        @JvmStatic
        internal fun <T> toJsonElement(json: JsonCodec, value : T, serializer : KSerializer<T>) : JsonElement {
            // kotlinx's tree encoder builds the element (JsonTreeEncoder is its internal one).
            return json.json.encodeToJsonElement(serializer, value)
        }
    }
}
