package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * A pivot cell's style ([CellType]) as its name. A name the app does not know reads as
 * [CellType.unknown] instead of failing the whole table.
 */
object CellTypeSerializer : KSerializer<CellType> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("CellType", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): CellType {
        val name = decoder.decodeString()
        return CellType.values().firstOrNull { it.name == name } ?: CellType.unknown
    }

    override fun serialize(encoder: Encoder, value: CellType) {
        encoder.encodeString(value.name)
    }
}
