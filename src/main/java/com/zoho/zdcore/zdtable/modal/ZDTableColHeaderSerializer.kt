/*
 * Reads and writes a ZDTableColHeader as a bare JSON array, supported only by kotlinx JSON
 * decoders and encoders. Decoding wraps the whole element; encoding writes colHeadArray back as
 * is.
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

object ZDTableColHeaderSerializer : KSerializer<ZDTableColHeader> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("ZDTableColHeader") {}
    override fun deserialize(decoder: Decoder):ZDTableColHeader {
       if(decoder !is JsonDecoder){
           throw SerializationException("This class can be loaded only by Json")
       }
        val arr = decoder.decodeJsonElement()
        // jsonArray throws IllegalArgumentException when the element is not an array, such as an
        // object or a primitive.
        val array = arr.jsonArray
        return ZDTableColHeader(array)

    }

    override fun serialize(encoder: Encoder, value: ZDTableColHeader) {
       // Any non-JSON encoder returns here without writing anything.
       if(encoder !is JsonEncoder) return
        encoder.encodeJsonElement(value.colHeadArray)
    }
}
