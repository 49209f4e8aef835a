/*
 * Serializes a JsonElementWrapper as its bare element, with no wrapper object around it, by
 * handing the element to kotlinx's JsonElement serializer when writing and when reading.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonElement

/** Writes and reads a [JsonElementWrapper] as the JSON element it wraps. */
object JsonElementWrapperSerializer : KSerializer<JsonElementWrapper> {
    /**
     * Because the descriptor is JsonElement's own, formats see the wrapper exactly as a plain JSON
     * element.
     */
    override val descriptor: SerialDescriptor = JsonElement.serializer().descriptor

    override fun serialize(encoder: Encoder, value: JsonElementWrapper) {
        encoder.encodeSerializableValue(JsonElement.serializer(), value.element)
    }

    override fun deserialize(decoder: Decoder): JsonElementWrapper =
        JsonElementWrapper(decoder.decodeSerializableValue(JsonElement.serializer()))
}
