/*
 * Converts a pivot AllColumnsItem to and from a positional JSON array, working only through the
 * JSON encoder and decoder. The column is stored in slot 0, and each sub-column list follows in a
 * later slot. Reading assigns map keys by array position, so the numeric keys that come back are
 * positions rather than the keys that were written.
 */
package com.zoho.zdcore.zdtable.modal

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.jsonArray

// Encoded as a JSON array: the column first, then each sub-column list in ascending key order.
object AllColumnsItemSerializer : KSerializer<PivotStructDetail.AllColumnsItem> {

    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("AllColumnsItem")

    override fun serialize(encoder: Encoder, value: PivotStructDetail.AllColumnsItem) {

        (encoder as JsonEncoder).apply {
            encodeJsonElement(buildJsonArray {

                add(encoder.json.encodeToJsonElement(value.column))

                // Sorting makes the output order predictable. The key values themselves are
                // dropped: sub-columns keyed {5, 2} are written as [column, list2, list5] and read
                // back as {1: list2, 2: list5}.
                value.subColumns.keys.sorted().forEach {
                    add(encoder.json.encodeToJsonElement(value.subColumns[it]))
                }
            })
        }
    }

    /**
     * A decoder that is not a JsonDecoder makes the safe cast yield null, which leads to the
     * SerializationException below.
     */
    override fun deserialize(decoder: Decoder): PivotStructDetail.AllColumnsItem = (decoder as? JsonDecoder)?.run {
        decodeJsonElement().jsonArray.run {
            PivotStructDetail.AllColumnsItem(
                json.decodeFromString(get(0).toString()),
                mutableMapOf<Int, List<PivotStructDetail.ColumnData>>().apply {
                    for (index in 1 until size) {
                        put(index, json.decodeFromString(get(index).toString()))
                    }
                })
        }
    } ?: throw SerializationException("This class can be loaded only by Json")
}
