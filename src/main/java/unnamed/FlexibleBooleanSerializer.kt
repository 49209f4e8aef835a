/*
 * Accepts booleans that arrive as booleans, numbers or strings, but serialize always writes a
 * plain boolean, so a value read from 1 is written back as true.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.intOrNull

/**
 * Reads a boolean given as a JSON boolean, a number (0 is false) or the strings "true"/"1";
 * anything else, including input from non-JSON decoders, reads as false.
 */
object FlexibleBooleanSerializer : KSerializer<Boolean> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("FlexibleBoolean", PrimitiveKind.BOOLEAN)

    override fun deserialize(decoder: Decoder): Boolean {
        val jsonDecoder = decoder as? JsonDecoder
        if (jsonDecoder == null) {
            return false
        }
        val element = jsonDecoder.decodeJsonElement()
        if (element !is JsonPrimitive) {
            return false
        }
        val primitive = element
        // toBooleanStrictOrNull accepts only lowercase "true" and "false", so "True" falls through
        // to the checks below.
        val parsed = primitive.content.toBooleanStrictOrNull()
        if (parsed != null) {
            return parsed
        }
        // Any nonzero number reads as true, so 2 and -1 both give true and only 0 gives false.
        val num = primitive.intOrNull
        if (num != null) {
            return num != 0
        }
        // Content such as "True" ends here as true, while "yes" ends here as false. JsonNull is a
        // JsonPrimitive whose content is "null", so it also lands here and reads as false.
        return primitive.content.equals("true", ignoreCase = true) || primitive.content == "1"
    }

    override fun serialize(encoder: Encoder, value: Boolean) {
        encoder.encodeBoolean(value)
    }
}
