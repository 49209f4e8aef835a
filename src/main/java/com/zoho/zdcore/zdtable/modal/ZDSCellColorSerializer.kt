/*
 * Stores ZDCellColor as its raw JSON array of colors, reading and writing that array unchanged.
 * Only kotlinx Json decoders and encoders are supported.
 */
package com.zoho.zdcore.zdtable.modal

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.jsonArray

object ZDSCellColorSerializer : KSerializer<ZDCellColor> {

    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("ZDSCellColorSerializer") { }

    override fun deserialize(decoder: Decoder): ZDCellColor {
        val cJson = decoder as? JsonDecoder ?: throw SerializationException("This class can be loaded only by Json")

        // Input that is not a JSON array makes jsonArray throw, so the decode fails.
        val colors = cJson.decodeJsonElement().jsonArray

        return ZDCellColor(colors)
    }

    override fun serialize(encoder: Encoder, value: ZDCellColor) {
        // With a non-JSON encoder the value is silently not written.
        val eJson = encoder as? JsonEncoder ?: return
        eJson.encodeJsonElement(value.colors)
    }


}
