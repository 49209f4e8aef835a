/*
 * Converts ZDPivotData to and from a nested JSON object. Each level of that object holds its own
 * label under "n" and its cell values under "v", and every other key holds a sub-object for one
 * child row. Deserializing reads the top level's own "n"/"v" as the grand summary, then recurses
 * through the remaining keys to build the row tree. Serializing walks the same tree back into that
 * shape. Only kotlinx Json decoders and encoders are handled.
 */
package com.zoho.zdcore.zdtable.modal

import com.zoho.zdcore.zdcommon.libs.ZDLogger
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject

object ZDPivotDataSerializer : KSerializer<ZDPivotData> {

    /**
     * These are reserved keys: every other key at a level is taken as a child row key, and rows
     * keyed "n" or "v" are skipped in both directions.
     */
    const val ROW_LABEL = "n"
    const val ROW_VALUES = "v"

    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("ZDPivotModal") {
        element(ROW_LABEL, String.serializer().descriptor)
        element(ROW_VALUES, String.serializer().descriptor)
    }

    override fun deserialize(decoder: Decoder): ZDPivotData {
        val cJson = decoder as? JsonDecoder ?: throw SerializationException("This class can be loaded only by Json")
        val rowDataJson = cJson.decodeJsonElement().jsonObject

        // The grand summary is the top-level object's own "n"/"v" pair, given the key "gs". It is
        // null when the top level has no "n".
        val grandSummary = prepareRow("gs", cJson.json, rowDataJson)
        // For example, {"n":L,"v":[A],"x":{"n":M,"y":{"n":K}}} gives grandSummary L/[A] and rows
        // {x: M with subRows {y: K}}.
        val rows = preparePivotRows(cJson.json, rowDataJson)

        return ZDPivotData(grandSummary, rows)
    }

    private fun preparePivotRows(cJson: Json, rowDataJson: JsonObject, parent: ZDPivotData.Row? = null): Map<String, ZDPivotData.Row> {
        return try {
            val rows = mutableMapOf<String, ZDPivotData.Row>()
            for (rowKey in rowDataJson.keys) {
                // Every key other than the label and values of this row is a nested sub-row
                if (rowKey != ROW_VALUES && rowKey != ROW_LABEL) {
                    // A value that is not a JSON object makes jsonObject throw, and the catch then
                    // returns an empty map for this whole level.
                    rowDataJson[rowKey]?.jsonObject?.let { subRowJson ->
                        val row = prepareRow(rowKey, cJson, subRowJson, parent)
                        // Children receive the row as built above, before copy attaches their own
                        // map, so their parent reference is the row without these subRows.
                        val subRows = preparePivotRows(cJson, subRowJson, row)
                        // A child without "n" yields null and is dropped together with its whole
                        // subtree.
                        row?.let {
                            rows[rowKey] = it.copy(subRows = subRows)
                        }
                    }
                }
            }
            rows
        } catch (e: Exception) {
            ZDLogger.e("ZDPivotData", "preparePivotRows" + e.stackTraceToString())
            mapOf()
        }
    }

    /**
     * Returns null when "n" is absent or any decode throws. A missing "v" gives an empty values
     * list.
     */
    private fun prepareRow(key: String, cJson: Json, rowDataJson: JsonObject, parent: ZDPivotData.Row? = null): ZDPivotData.Row? {
        return try {
            rowDataJson[ROW_LABEL]?.let { labelJson ->
                val label = cJson.decodeFromJsonElement(ZDPivotData.Cell.serializer(), labelJson)
                val values = rowDataJson[ROW_VALUES]?.let {
                    cJson.decodeFromJsonElement(ListSerializer(ZDPivotData.Cell.serializer()), it)
                } ?: listOf()
                ZDPivotData.Row(key, label, values, parent = parent)
            }
        } catch (e: Exception) {
            ZDLogger.e("ZDPivotData", "prepareRow" + e.stackTraceToString())
            null
        }
    }

    private fun prepareRowJson(eJson: Json, row: ZDPivotData.Row): JsonObject {
        return buildJsonObject {
            put(ROW_LABEL, eJson.encodeToJsonElement(ZDPivotData.Cell.serializer(), row.rowLabel))
            put(ROW_VALUES, eJson.encodeToJsonElement(ListSerializer(ZDPivotData.Cell.serializer()), row.values))
        }
    }

    /**
     * This is the inverse of preparePivotRows: each row becomes its "n"/"v" object merged with its
     * children's entries, keyed by row key.
     */
    private fun prepareSubRowsJson(eJson: Json, rows: Map<String, ZDPivotData.Row>): JsonObject {
        return buildJsonObject {
            rows.keys.forEach { rowKey ->
                if (rowKey != ROW_VALUES && rowKey != ROW_LABEL) {
                    rows[rowKey]?.let { row ->
                        val rowJson = prepareRowJson(eJson, row)
                        val subRowJson = prepareSubRowsJson(eJson, row.subRows)
                        // Child keys never equal "n" or "v", so this merge cannot overwrite the
                        // row's own label and values.
                        val rowData = rowJson + subRowJson
                        put(rowKey, eJson.encodeToJsonElement(MapSerializer(String.serializer(), JsonElement.serializer()), rowData))
                    }
                }
            }
        }
    }

    override fun serialize(encoder: Encoder, value: ZDPivotData) {
        // With a non-JSON encoder, nothing is written.
        val eJson = encoder as? JsonEncoder ?: return
        // A null grand summary adds no "n"/"v" at the top level, and deserialize then reads it
        // back as null.
        val grandSummaryJson = value.grandSummary?.let { prepareRowJson(eJson.json, it) } ?: buildJsonObject { }
        val rowsJson = prepareSubRowsJson(eJson.json, value.rows)

        // Row keys sit beside the grand summary's "n"/"v" in one object, matching the layout
        // deserialize reads.
        val jsonData = grandSummaryJson + rowsJson

        eJson.encodeJsonElement(eJson.json.encodeToJsonElement(MapSerializer(String.serializer(), JsonElement.serializer()), jsonData))
    }
}
