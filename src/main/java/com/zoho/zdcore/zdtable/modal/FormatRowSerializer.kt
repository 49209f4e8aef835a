/*
 * Converts a conditional-format row to and from a JSON array instead of an object. Both directions
 * cast to the Json encoder or decoder, so any other format throws there.
 */
package com.zoho.zdcore.zdtable.modal

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive

// A format row is stored as a positional JSON array: [fid, fontCol, bgCol, alignment].
internal object FormatRowSerializer : KSerializer<ZDPivotModal.ConditionalFormats.FormatRow> {
    /**
     * The descriptor declares no elements; the real shape is read and written by hand below.
     */
    @OptIn(ExperimentalSerializationApi::class)
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("formatRows")

    override fun deserialize(decoder: Decoder): ZDPivotModal.ConditionalFormats.FormatRow {
        // Reads the whole element as a tree; input that is not an array throws here.
        val jsonArray = (decoder as JsonDecoder).decodeJsonElement().jsonArray
        // A missing position or JSON null gives an empty string for fid and fontCol but null for
        // bgCol and alignment, e.g. ["f1"] decodes with fontCol empty and bgCol null.
        val fid = jsonArray.getOrNull(0)?.jsonPrimitive?.contentOrNull ?: ""
        val fontCol = jsonArray.getOrNull(1)?.jsonPrimitive?.contentOrNull ?: ""
        val bgCol = jsonArray.getOrNull(2)?.jsonPrimitive?.contentOrNull
        val alignment = jsonArray.getOrNull(3)?.jsonPrimitive?.contentOrNull
        return ZDPivotModal.ConditionalFormats.FormatRow(fid, fontCol, bgCol, alignment)
    }

    override fun serialize(encoder: Encoder, value: ZDPivotModal.ConditionalFormats.FormatRow) {
        val jsonEncoder = (encoder as JsonEncoder)
        val jsonArray = buildJsonArray {
            // Always writes four entries; a null bgCol or alignment becomes JSON null, which
            // deserialize reads back as null.
            add(jsonEncoder.json.encodeToJsonElement(value.fid))
            add(jsonEncoder.json.encodeToJsonElement(value.fontCol))
            add(jsonEncoder.json.encodeToJsonElement(value.bgCol))
            add(jsonEncoder.json.encodeToJsonElement(value.alignment))
        }
        jsonEncoder.encodeJsonElement(jsonArray)
    }
}
