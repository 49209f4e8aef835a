/*
 * Encodes ZDCellStyleName as a plain string and decodes it back through fromString. The two
 * padRight constants round-trip through their space-separated forms, and unrecognized input
 * decodes to unknown.
 */
package com.zoho.zdcore.zdtable.modal

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

public object ZDCellStyleSerializer : KSerializer<ZDCellStyleName> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("PivotEnum", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: ZDCellStyleName){
        // Every other constant, including unknown, is written as its enum name, which valueOf in
        // fromString reads back to the same constant.
        encoder.encodeString(when(value) {
            ZDCellStyleName.tL_padRight -> "tL padRight"
            ZDCellStyleName.tR_padRight -> "tR padRight"
            else -> value.name
        })
    }

    override fun deserialize(decoder: Decoder): ZDCellStyleName {
        val value = decoder.decodeString()
        return ZDCellStyleName.fromString(value)
    }
}
