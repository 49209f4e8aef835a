/*
 * Serializes TimeOfDay as a single string through its toString and parses it back with
 * LocalTime.parse.
 */
package unnamed

import java.time.LocalTime
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** Writes a [TimeOfDay] as its ISO-8601 text (for example "09:30:15") and reads it back. */
object TimeOfDaySerializer : KSerializer<TimeOfDay> {
    /**
     * The STRING kind makes formats such as JSON write the value as a quoted string.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("unnamed.TimeOfDay", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: TimeOfDay) {
        encoder.encodeString(value.toString())
    }

    /**
     * Malformed text makes LocalTime.parse throw DateTimeParseException, so decoding fails.
     */
    override fun deserialize(decoder: Decoder): TimeOfDay = TimeOfDay(LocalTime.parse(decoder.decodeString()))
}
