/*
 * Converts PivotCritProp to and from a positional JSON array and works only with the Json format.
 * Decoding reads each slot by index and falls back to defaults for missing or non-integer entries.
 * Encoding writes the three properties in the same order, so the indices in both methods must stay
 * aligned.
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
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive

// Stored as a JSON array: [criteria, colSize, expCollapse]
object PivotCritPropSerializer : KSerializer<PivotCritProp> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("PivotCritPropSerializer")

    override fun deserialize(decoder: Decoder): PivotCritProp {
        // A non-Json decoder raises SerializationException, while serialize instead returns
        // without writing anything.
        val jsonDecoder = decoder as? JsonDecoder ?: throw SerializationException("This class can be loaded only by Json")
        // jsonArray throws if the element is not an array. A short or mistyped array such as ["a",
        // "x"] decodes to PivotCritProp("a", 0, 0).
        return jsonDecoder.decodeJsonElement().jsonArray.let { critPropJsonArray ->
            PivotCritProp(
                critPropJsonArray.getOrNull(0)?.jsonPrimitive?.content ?: "",
                critPropJsonArray.getOrNull(1)?.jsonPrimitive?.intOrNull ?: 0,
                critPropJsonArray.getOrNull(2)?.jsonPrimitive?.intOrNull ?: 0
            )
        }
    }

    override fun serialize(encoder: Encoder, value: PivotCritProp) {
        val jsonEncoder = encoder as? JsonEncoder ?: return
        // The order of these add calls defines indices 0, 1 and 2 read back in deserialize.
        jsonEncoder.encodeJsonElement(buildJsonArray {
            add(value.criteria)
            add(value.colSize)
            add(value.expCollapse)
        })
    }
}
