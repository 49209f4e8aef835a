package unnamed

import kotlinx.serialization.json.JsonPrimitive

/**
 * Reads a boolean given as a JSON boolean, a number (0 is false) or the strings "true"/"1";
 * anything else, including input from non-JSON decoders, reads as false.
 */
object FlexibleBooleanSerializer : k14<Boolean> {
    override val descriptor: jz5 = f73.c("FlexibleBoolean", ez5.g)

    override fun deserialize(decoder: ov1): Boolean {
        val jsonDecoder = decoder as? az3
        if (jsonDecoder == null) {
            return false
        }
        val element = jsonDecoder.l()
        if (element !is JsonPrimitive) {
            return false
        }
        val primitive = element
        val parsed = y97.b(primitive.content)
        if (parsed != null) {
            return parsed
        }
        // Any nonzero number counts as true, so 2 and -1 read as true and 0 reads as false.
        val num = dz3.g(primitive)
        if (num != null) {
            return num != 0
        }
        return ma7.g0(primitive.content, "true") || primitive.content == "1"
    }

    override fun serialize(encoder: jf2, value: Boolean) {
        // Output is always written from the Boolean itself, so a number or string in the input is
        // not kept on re-encoding.
        encoder.l(value)
    }
}
