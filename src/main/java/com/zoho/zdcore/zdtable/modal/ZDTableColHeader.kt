/*
 * Wraps one column's raw header array and exposes its fields as computed properties, which read
 * fixed positions each time they are accessed. Instances are built by initialize, which decodes
 * the array with the shared json instance and this class's serializer. A missing position or JSON
 * null yields null, or the stated default for name, type, visibility, grouping, section and
 * alignment.
 */
package com.zoho.zdcore.zdtable.modal

import com.zoho.zdcore.zdcommon.json
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonPrimitive

// Column header values are read by their fixed position in the header array.
@Serializable(with = ZDTableColHeaderSerializer::class)
data class ZDTableColHeader(
    val colHeadArray: JsonArray,
){
    val idx
        get() = colHeadArray.getOrNull(1)?.jsonPrimitive?.contentOrNull

    val displayName
        get() = colHeadArray.getOrNull(2)?.jsonPrimitive?.contentOrNull ?: ""

    val isVisible
        get() = colHeadArray.getOrNull(12)?.jsonPrimitive?.booleanOrNull ?: false

    val grouped
        get() = colHeadArray.getOrNull(16)?.jsonPrimitive?.booleanOrNull ?: false

    val type
        get() = colHeadArray.getOrNull(6)?.jsonPrimitive?.contentOrNull ?: ""

    /**
     * intOrNull returns null when the entry's text is not a whole number, for example "1.5".
     */
    val displayAsUrl
        get() = colHeadArray.getOrNull(51)?.jsonPrimitive?.intOrNull

    val altText
        get() = colHeadArray.getOrNull(37)?.jsonPrimitive?.contentOrNull

    val dateFormat
        get() = colHeadArray.getOrNull(31)?.jsonPrimitive?.contentOrNull

    val section
        get() = colHeadArray.getOrNull(21)?.jsonPrimitive?.booleanOrNull ?: false

    val alignment
        get() = colHeadArray.getOrNull(27)?.jsonPrimitive?.contentOrNull ?: "LEFT"


    companion object {
        fun initialize(jsonArray: JsonArray): ZDTableColHeader {
            return json.decodeFromJsonElement(ZDTableColHeader.serializer(), jsonArray)
        }
    }
}
