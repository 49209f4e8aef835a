/*
 * Decodes a Boolean from JSON that may carry it as a boolean, a number or a string, and falls back
 * to false for anything else. It always encodes the value as a plain boolean.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.int
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonPrimitive

object FlexibleBooleanSerializer2 : KSerializer<Boolean> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("FlexibleBoolean", PrimitiveKind.BOOLEAN)

    override fun deserialize(decoder: Decoder): Boolean {
        // Decoders that are not JSON decoders are never read and simply yield false.
        val jsonDecoder = decoder as? JsonDecoder ?: return false
        val value : JsonElement = jsonDecoder.decodeJsonElement()

        // Objects and arrays give false here; JsonNull is a JsonPrimitive, so it passes on to the
        // checks below, matches none of them and ends as false.
        if (value !is JsonPrimitive) return false

        // The checks run in order and the first match wins. A number 5 gives true and 0 gives
        // false. A value of 1.5 fails the integer parse and is not "true" or "1", so it gives
        // false, as does the string "yes".
        return when {
            // 1. If it's already a boolean, just return it
            value.jsonPrimitive.booleanOrNull != null -> value.jsonPrimitive.boolean
            // 2. If it's a number (like 1 or 0), convert it to boolean
            value.jsonPrimitive.intOrNull != null -> value.jsonPrimitive.int != 0
            // 3. If it's a string "true" or "1", convert it
            value.jsonPrimitive.content.equals("true", ignoreCase = true)
                    || value.jsonPrimitive.content == "1" -> true
            // Default fallback
            else -> false
        }
    }

    override fun serialize(encoder: Encoder, value: Boolean) {
        encoder.encodeBoolean(value)
    }
}
