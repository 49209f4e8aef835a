package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * A time zone as its id string ("Europe/Berlin", "Z", "+05:30"), under the serial name of the
 * time-zone type it copies; reading goes through [ZoneIdConverter.zoneOf], so an unknown id throws
 * IllegalZoneIdException.
 */
object ZoneIdSerializer : KSerializer<SerializableZoneId> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("kotlinx.datetime.TimeZone", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): SerializableZoneId = ZoneIdConverter.zoneOf(decoder.decodeString())

    override fun serialize(encoder: Encoder, value: SerializableZoneId) {
        encoder.encodeString(value.zoneId.id)
    }
}
