/*
 * Serializes a ZoneOffsetHolder as one string under a primitive STRING descriptor. Writing takes
 * the holder's toString text. Reading parses that text with ZoneOffset.of and wraps the result in
 * a new holder, so a round trip needs that text to be an id ZoneOffset.of accepts.
 */
package unnamed

import java.time.ZoneOffset
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** Writes a [ZoneOffsetHolder] as its offset id ("Z", "+05:30") and reads it back. */
object ZoneOffsetSerializer : KSerializer<ZoneOffsetHolder> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("unnamed.ZoneOffsetHolder", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: ZoneOffsetHolder) {
        encoder.encodeString(value.toString())
    }

    /**
     * ZoneOffset.of throws DateTimeException for text it cannot parse.
     */
    override fun deserialize(decoder: Decoder): ZoneOffsetHolder = ZoneOffsetHolder(ZoneOffset.of(decoder.decodeString()))
}
