/*
 * Holds a cell's colors as a JSON array of hex strings and reads them back by position as ZDColor
 * values. Each getter returns null when its index is missing or the entry is JSON null.
 */
package com.zoho.zdcore.zdtable.modal

import com.zoho.zdcore.zdcommon.libs.ZDColor
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive

@Serializable(with = ZDSCellColorSerializer::class)
public data class ZDCellColor(val colors: JsonArray) {

    /**
     * Wraps each string as a JSON primitive in list order, so index 0 feeds bgColor and index 1
     * feeds fontColor.
     */
    public constructor(colorsList:List<String>) : this(buildJsonArray {
        colorsList.forEach {
            add(JsonPrimitive(it))
        }
    })

    public val bgColor: ZDColor? get() {
        return colors.getOrNull(0)?.jsonPrimitive?.contentOrNull?.let { ZDColor.hexToColor(it) }
    }

    public val fontColor: ZDColor? get() {
        return colors.getOrNull(1)?.jsonPrimitive?.contentOrNull?.let { ZDColor.hexToColor(it) }
    }

    public val border: ZDColor? get() {
        return colors.getOrNull(0)?.jsonPrimitive?.contentOrNull?.let { ZDColor.hexToColor(it) }
    }

}
